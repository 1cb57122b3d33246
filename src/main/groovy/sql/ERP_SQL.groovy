/*
 * Holds one SQL text per product-master table of the SYERP schema. Each is a full select with no
 * WHERE clause, so running any of them returns every row of its table, including rows whose
 * DELETEFLAG is set. The class has no methods: callers read the static properties directly and
 * execute the text themselves. Each query begins with the same nine columns, PK through PRODID,
 * and also selects VERSION, so rows from different tables can be matched on PRODID. None of the
 * strings interpolate values, so none of them take parameters.
 */
package sql

/**
 * Every member is static, so each query is read as ERP_SQL.<name> without creating an instance.
 */
class ERP_SQL {

    /**
     * Triple single quotes make a plain multi-line string with no GString interpolation; it keeps
     * its newlines and indentation, which SQL ignores. Because it is a def property and not final,
     * it has a static setter, so an assignment anywhere changes the text every later reader sees.
     * Columns are listed one by one rather than with *, so the result shape stays fixed if the
     * table gains columns, but dropping or renaming a listed column makes the query fail.
     */
    static def TB_COMMON_PRODBUSINESS_全量 = '''
            select
                PK,
                FK,
                LINEID,
                CREATETIME,
                LASTMODIFYTIME,
                BRANCHID,
                DELETEFLAG,
                NOTE,
                PRODID,
                IS_SALESPROMOTION,
                IS_IMPREST,
                IS_UNPICK,
                IS_VALUABLES,
                IS_CENTRALIZEDPURCHASING,
                TAXRATE,
                FIRSTORDERDATE,
                SELLABC,
                SELLNOTE,
                PURCHASEID,
                PRODSCOPENO,
                IS_ACTIVE,
                IS_SELL,
                IS_STOCK,
                IS_DECIMAL,
                SELLTYPE,
                VERSION,
                PROMOTIONPOLICY,
                FIRSTARRIVALDATE,
                IS_BIZSTOPSELL,
                IS_LMISMANAGE,
                PRODSCOPENOTEXT,
                IS_PRINTREPORT,
                IS_UNPICK_BP,
                IS_DIRECTDELIVERY,
                PRODBIZCAT,
                INSTRUMENTPROJNO,
                IS_RETURNABLE,
                IS_ADDGIFT,
                PACKAGETYPE,
                CHANNELCONTROL,
                EXECUTIVEDEPT,
                SALEPLATFROM,
                SALEPLATFROMTEXT,
                NEWPRODTYPE,
                BATCHMANAGE,
                BATCHMANAGETEXT,
                PURCHASEMANAGEID,
                TARGETTURNOVERDAYS,
                COMMODITYNATURE,
                PRODPARTITION,
                PRODPARTITIONTEXT,
                GROUPZGBM,
                PDECONOTYPE,
                SELFPRODUCE,
                PURCHASECHANID,
                SERIALNUMBER,
                ISTWOVOTETRANPROD,
                INVENTORYCLASS,
                NOTPURCHASEREASON,
                NOTSALEREASON,
                FINACEINVCLASS
            from
                SYERP.TB_COMMON_PRODBUSINESS
            '''

    /**
     * Callers that read results by position depend on this column order. For example, PRODNO is
     * column 12 here: it comes after the nine shared columns, BLOCID and NATIONCODE.
     */
    static def TB_COMMON_PRODMAIN_全量 = '''
            select
            PK,
            FK,
            LINEID,
            CREATETIME,
            LASTMODIFYTIME,
            BRANCHID,
            DELETEFLAG,
            NOTE,
            PRODID,
            BLOCID,
            NATIONCODE,
            PRODNO,
            PRODBARCODE,
            PRODNAME,
            PRODLOCALNAME,
            PRODENGLISHNAME,
            PRODMEMORYCODE,
            PRODDOSAGEFORMNO,
            PACKAGEUNIT,
            BIGPACKAGEQUANTITY,
            MIDPACKAGEQUANTITY,
            CHINESEDRUGYIELDLY,
            MANUFACTURE,
            MANUFACTUREABBREVIATION,
            FILENUMBER,
            PRODSPECIFICATION,
            PRESCRIPTIONCLASS,
            TRADEARK,
            DRUGINGEDIENT,
            CONTRAINDICATION,
            INDICATION,
            ADVERSEREACTION,
            USAGEANDDOSAGE,
            PRODVALIDTIME,
            KEYWORD,
            KEYWORDABBR,
            PRODCATEGORY,
            BUSITYPE,
            TRIVIALNAME,
            CHEMISTRYNAME,
            COMMONNAME,
            MANUFACTURECODE,
            ECONOMYTYPEID,
            VERSION,
            MANUFACTUREMEMORYCODE,
            CCERPSPID,
            NATIONALPRODCATEGORY,
            ELECTRONICMONITORCODE,
            PRODSTATE,
            ATTACHMENT_ID,
            DRUGEFFICACY,
            MANUFACTUREPRODNO,
            APPLIANCEPRODMODEL,
            SCATTCOEFFICIENT,
            PRODNOCHAIN,
            PRODNOTYPE,
            PRODNOCHAINTYPE,
            PRODSPECIFICATIONNEW,
            PACKAGESPECIFICATION,
            PRODBRANDTEXT,
            PRODSTANDARD,
            PACKAGEFORM,
            SUPPLYCERTIFICATECATEGORY,
            ACTIVESTATE,
            BIGCATEGORY,
            PRODINSTRUCTION,
            ATCCODE,
            IS_CONTRACEPTIVE,
            LOGCATEGORY,
            MEDICARENO,
            MEDICARECATEGORY,
            CHINESEDRUGCATEGORY,
            CHINESEDRUGSOURCE,
            CHINESEDRUGNAME,
            BP_PRODDIFF,
            BP_PRODSALEMODEL,
            PRODNOCHAINTYPETEXT,
            BIGCATEGORYTEXT,
            PRODSTANDARDMDMTEXT,
            ACTIVESTATEMDM,
            IS_NEWPRODNO,
            IS_IMPORT,
            UDI
            from 
            SYERP.TB_COMMON_PRODMAIN
            '''

    /**
     * Column and table names are in lower case here. Unquoted identifiers are case-insensitive in
     * SQL, so they resolve to the same columns as the upper-case names in the other queries.
     */
    static def TB_COMMON_PRODQUALITY_全量 = '''
            select
                pk,
                fk,
                lineid,
                createtime,
                lastmodifytime,
                branchid,
                deleteflag,
                note,
                prodid,
                archiveno,
                prodstandard,
                managementtype,
                approvalno,
                approvalvalidtime,
                gspstate,
                gmpvalidtimelimit,
                gmpno,
                is_firstrun,
                is_electronicmonitoring,
                is_important,
                approvaldocumentno,
                prodbigcategory,
                firstrunapprovalform,
                is_essentialdrugs,
                is_gmp,
                drugsjudge,
                qgpmode,
                otcno,
                storagenote,
                storagecondition,
                registerno,
                version,
                announcements,
                approvedate,
                bookbuildingdate,
                is_specialdrugs,
                respectivelicense,
                is_sell,
                sterilization,
                drugcharacter,
                is_keyconserve,
                serialno,
                regcertvalidity,
                regulatoryinitials,
                regulatorylength,
                firstbuycust,
                prodmanagetype,
                groupprodscopeno,
                groupprodscopenotext,
                prodmanagetypetext,
                taxcode,
                taxcodetext,
                taxlevelstring,
                is_privilegepolicy,
                is_branchcustom,
                newclassifycode,
                newclassifycodetext,
                marketpermitholder,
                funcattlables,
                funmemorycode
                from
                    SYERP.tb_common_prodquality
'''

    /**
     * Every column has an alias that is its own name in lower case. The aliases are unquoted, so
     * whether the returned labels really come back in lower case depends on how the database folds
     * identifiers. Code that reads labels from this query therefore cannot count on their case
     * differing from the other queries.
     */
    static def TB_COMMON_PRODAUTH_全量 = '''
select
    PK as pk,
    FK as fk,
    LINEID as lineid,
    CREATETIME as createtime,
    LASTMODIFYTIME as lastmodifytime,
    BRANCHID as branchid,
    DELETEFLAG as deleteflag,
    NOTE as note,
    PRODID as prodid,
    VERSION as version,
    AUTHGMP as authgmp,
    AUTHGMPEXPIRYDATE as authgmpexpirydate,
    AUTHBEGINDATE as authbegindate,
    AUTHENDDATE as authenddate
from
    SYERP.tb_common_prodauth
'''

    /**
     * Selects length, width, height and weight for each package level (big, mid and single item),
     * and ends with midprodbarcode. The extra spaces after some commas are only whitespace to SQL.
     */
    static def TB_COMMON_PRODLOGISTICS_全量 = '''
        select
          pk,
          fk,
          lineid,
          createtime,
          lastmodifytime,
          branchid,
          deleteflag,
          note,
          prodid,
          bigpackagelength,
          bigpackagewidth,
          bigpackageheight,
          bigpackageweight,
          midpackagelength,
          midpackagewidth,
          midpackageheight,
          midpackageweight, 
          singleitemheight, 
          singleitemlength, 
          singleitemwidth, 
          singleitemweight,
          safetycoefficient,
          leastitemvolume, 
          leastitemweight, 
          logisticsabc, 
          version,
          storagetype, 
          agentorchannel, 
          apprancharact, 
          packcondition, 
          illuminate,
          mark,
          otherscontent,
          islotnomanage, 
          lotexpiredatemode,
          is_sbjh,
          lengc_type,
          midprodbarcode
        FROM
            SYERP.tb_common_prodlogistics
'''

    /**
     * Selects licence name, number, issuer, issue, expiry and deferred dates and IS_EFFECTIVE.
     * Nothing here filters by expiry, so any date check has to be done on the returned rows.
     */
    static def TB_COMMON_PRODLICENSE_全量 = '''
            select 
            PK,
            FK,
            LINEID,
            CREATETIME,
            LASTMODIFYTIME,
            BRANCHID,
            DELETEFLAG,
            NOTE,
            PRODID,
            LICENSENAME,
            LICENSENO,
            AUTHORITY,
            ISSUINGDATE,
            EXPIRYDATE,
            DEFERREDDATE,
            VERSION,
            IS_EFFECTIVE
            from 
            SYERP.TB_COMMON_PRODLICENSE
            '''
}
