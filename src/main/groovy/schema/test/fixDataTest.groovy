/*
 * Defines one ETL job as a Groovy DSL script: an extract step reads rows over JDBC from one data
 * source with a query built from two external values, and a load step writes them into the table
 * tb_gos_finance_supplierreceive on another data source. The schema closure nests these steps, and
 * the script returns its result to whoever runs the script.
 */
package schema.test

import com.jzt.wotu.etl.dsl.DslDelegate
import groovy.transform.BaseScript

// The annotation makes the script class extend DslDelegate, so the bare calls below (schema,
// extract, load, jdbc, values) resolve to its methods.
@BaseScript DslDelegate delegate

// The value of this expression is the script's return value, so whatever schema builds from the
// closure is what the runner receives.
return schema {
    key "testFixDate"
    enable true
    extract {
        jdbc {
            dataSource "b2b6_test_161_middle"
            key "fullTest"
            fetchSize 10000
            cursorMode true
            // Groovy + joins the two values with no separator, so the filter text must start with
            // whatever the base query needs before it, such as a space or an AND.
            query ERP_TO_Middle.TB_GOS_FINANCE_SUPPLIERRECEIVE_全量 + Constant.branchFilter_2
        }
    }
    load {
        jdbc {
            key "写入"
            dataSource "b2b_test"
            tableName "tb_gos_finance_supplierreceive"
            // Each call pairs a lowercase name with the matching uppercase column name; a column
            // left off this list is not named in the load step.
            values {
          pk "PK"
          fk "FK"
          lineid "LINEID"
          createtime "CREATETIME"
          lastmodifytime "LASTMODIFYTIME"
          branchid "BRANCHID"
          branchname "BRANCHNAME"
          note "NOTE"
          billid "BILLID"
          opid "OPID"
          opname "OPNAME"
          custno "CUSTNO"
          custid "CUSTID"
          custname "CUSTNAME"
          workflowstate "WORKFLOWSTATE"
          workflowguid "WORKFLOWGUID"
          receivetypeid "RECEIVETYPEID"
          receivetypename "RECEIVETYPENAME"
          amount "AMOUNT"
          deleteflag "DELETEFLAG"
          version "VERSION"
          billstate "BILLSTATE"
          financevoucherno "FINANCEVOUCHERNO"
          invoiceno "INVOICENO"
          remarks "REMARKS"
          payamount "PAYAMOUNT"
          drafttypecode "DRAFTTYPECODE"
          drafttypename "DRAFTTYPENAME"
          draftitemtypecode "DRAFTITEMTYPECODE"
          draftitemtypename "DRAFTITEMTYPENAME"
          promotionsaleobjectcode "PROMOTIONSALEOBJECTCODE"
          promotionsaleobjectname "PROMOTIONSALEOBJECTNAME"
          auditfinancevoucherno "AUDITFINANCEVOUCHERNO"
          paystaffname "PAYSTAFFNAME"
          is_personal_dep "IS_PERSONAL_DEP"
          guarantor "GUARANTOR"
          salepremiumamount "SALEPREMIUMAMOUNT"
          isstagediscount "ISSTAGEDISCOUNT"
          noarrivecollebill "NOARRIVECOLLEBILL"
          tstypeid "TSTYPEID"
          tstypename "TSTYPENAME"
          purchasepremium "PURCHASEPREMIUM"
          deptid "DEPTID"
          deptname "DEPTNAME"
          balancecarry "BALANCECARRY"
          carrynote "CARRYNOTE"
          is_finishchecked "IS_FINISHCHECKED"
          checkedamount "CHECKEDAMOUNT"
          carryperson "CARRYPERSON"
          carrydata "CARRYDATA"
          upperbusitype "UPPERBUSITYPE"
          uppercustname "UPPERCUSTNAME"
          uppercustno "UPPERCUSTNO"
          paytype "PAYTYPE"
          audittime "AUDITTIME"
          financevouchernodate "FINANCEVOUCHERNODATE"
          brandtype "BRANDTYPE"
          brandtypename "BRANDTYPENAME"
          financevoucherstaff "FINANCEVOUCHERSTAFF"
          isred "ISRED"
          sourcebill "SOURCEBILL"
          premiumtype "PREMIUMTYPE"
          premiumtypetext "PREMIUMTYPETEXT"
          salepremiumbill "SALEPREMIUMBILL"
          salerebateid "SALEREBATEID"
          salerebateno "SALEREBATENO"
          salerebatename "SALEREBATENAME"
          uploadinvoiceurl "UPLOADINVOICEURL"
            }
        }
    }
}
