/*
 * Holds fixed SQL SELECT texts as static properties of a class with no methods, so callers read a
 * query by name, as in ERP_TO_Middle.TB_SYS_USER_全量. Nearly every entry reads every row and column
 * of one table or view. TB_GOS_FINANCE_PAYACCOUNTSUM_全量 is the exception and adds a WHERE filter.
 * Each value is set once when the class initializes, and no entry depends on another. Nothing here
 * needs a call order, and nothing here runs a query.
 */
package schema.test

/**
 * Each static def has no access modifier, so Groovy makes it a public static property with a
 * generated getter and setter. Any caller can therefore replace a query at run time. The declared
 * type is Object, though every value assigned here is a String.
 */
class ERP_TO_Middle {

    /**
     * The triple-quoted text has no ${} placeholders, so it is a plain String, not a GString. Its
     * leading newline, indentation and trailing spaces stay in the value, and SQL treats them as
     * whitespace.
     */
    static def TB_COMMON_CUSTCONTACTWAY_全量 = """
    select * from TB_COMMON_CUSTCONTACTWAY 
    """

    /**
     * select * returns whatever columns the object has when the query runs. Adding or dropping a
     * column at the source changes the row shape callers get, with no edit here.
     */
    static def TB_GOS_SALE_SALESTOCKOUTDET_全量 = """
    select * from TB_GOS_SALE_SALESTOCKOUTDET
    """

    static def TB_COMMON_CUSTBUSINESS_全量 = """
    select * from TB_COMMON_CUSTBUSINESS
    """
    static def TB_COMMON_CUSTMAIN_全量 = """
    select * from TB_COMMON_CUSTMAIN
    """

    /**
     * Keeps only rows whose acc_billstate equals 1 and whose billingdate is on or after the
     * literal passed to to_date. That literal is parsed with the year-month-day mask. A row with a
     * null billingdate fails the >= comparison and is left out.
     */
    static def TB_GOS_FINANCE_PAYACCOUNTSUM_全量 = """
    select 
    * 
    from TB_GOS_FINANCE_PAYACCOUNTSUM  a where a.acc_billstate=1 and a.billingdate >=to_date('2020-12-01','yyyy-mm-dd')
    """
    /**
     * Reads the same table with neither a WHERE clause nor bind parameters, so as written it
     * returns every row, including those the 全量 entry above filters out.
     */
    static def TB_GOS_FINANCE_PAYACCOUNTSUM_增量 = """
    select 
    * 
    from TB_GOS_FINANCE_PAYACCOUNTSUM  a 
    """

    static def TB_SYS_DICTITEM_全量="""
    select * from TB_SYS_DICTITEM
    """

    static def TB_GOS_BASIS_CUSTPRODPRICEINFO_全量 = """
    select * from TB_GOS_BASIS_CUSTPRODPRICEINFO
    """

    /**
     * The object is named without a schema qualifier, as in every entry here. Which table or view
     * is read therefore depends on the default schema of the connection the caller uses.
     */
    static def VW_COMMON_PROD_全量 = """
    select * from VW_COMMON_PROD
    """

    static def VW_COMMON_CUST_全量 = """
    select * from VW_COMMON_CUST
    """

    static def TB_SYS_STAFF_全量 = """
    select * from TB_SYS_STAFF
    """

    static def TB_SYS_ORGANIZATION_全量 = """
     select * from TB_SYS_ORGANIZATION
    """
    static def TB_GOS_FINANCE_SUPPLIERRECEIVE_全量 = """
    select * from TB_GOS_FINANCE_SUPPLIERRECEIVE
    """
    /**
     * The closing quotes sit further right than the others, so this value ends with a newline and
     * extra spaces. That changes the exact string but not the query result.
     */
    static def TB_GOS_SALE_SALESTOCKINSUM_全量 = """
    select * from TB_GOS_SALE_SALESTOCKINSUM
            """
    static def TB_COMMON_CUSTCREDIT_全量 = """
    select * from TB_COMMON_CUSTCREDIT
    """

    static def TB_GOS_BUSI_PRODCUSTSPRICE_全量 = """
    select * from TB_GOS_BUSI_PRODCUSTSPRICE
    """

    static def TB_COMMON_PROCPRICE_全量 = """
    select * from TB_COMMON_PROCPRICE
    """

    static def TB_CEN_ACCOUNT_O_BRANINVEN_全量 = """
    select * from TB_CEN_ACCOUNT_O_BRANINVEN
    """
    static def TB_COMMON_CUSTLOGISTICS_全量 = """
    select * from TB_COMMON_CUSTLOGISTICS
    """
    static def TB_COMMON_CUSTEMPRELATION_全量 = """
    select * from TB_COMMON_CUSTEMPRELATION
    """


    static def TB_SYS_OBJECTCATALOG_全量 = """
    select * from TB_SYS_OBJECTCATALOG
    """
    static def TB_COMMON_AREADIVISION_全量 = """
     select * from TB_COMMON_AREADIVISION
    """
    static def TB_PRICE_PRODGUIDEPRICE_全量 = """
     select * from TB_PRICE_PRODGUIDEPRICE
    """
    static def TB_COMMON_PRICETYPE_全量 = """
     select * from TB_COMMON_PRICETYPE
    """

    /**
     * No join is made to any other table, so each row arrives as stored in this one source.
     */
    static def TB_GOS_SALE_SALESTOCKINDET_全量 = """
    select * from TB_GOS_SALE_SALESTOCKINDET
    """
    static def TB_GOS_SALE_SALEPREMIUMSUM_全量 = """
    select * from TB_GOS_SALE_SALEPREMIUMSUM
    """
    static def TB_COMMON_CUSTLICENSE_全量 = """
    select * from TB_COMMON_CUSTLICENSE
    """
    static def TB_GOS_SALE_SALEORDERSUM_全量 = """
    select * from TB_GOS_SALE_SALEORDERSUM
    """
    static def TB_GOS_SALE_SALEORDERDET_全量 = """
    select * from TB_GOS_SALE_SALEORDERDET
    """
    static def TB_GOS_SALE_SALEBILLSUM_全量 = """
    select * from TB_GOS_SALE_SALEBILLSUM
    """
    static def TB_GOS_SALE_SALEBILLDET_全量 = """
    select * from TB_GOS_SALE_SALEBILLDET
    """
    static def TB_COMMON_BASICPROD_全量 = """
    select * from TB_COMMON_BASICPROD
    """
    static def TB_COMMON_CUSTPRODLICENSEINFO_全量 = """
    select * from TB_COMMON_CUSTPRODLICENSEINFO
    """
    static def TB_COMMON_CUSTPRICEREGULAR_全量 = """
    select * from TB_COMMON_CUSTPRICEREGULAR
    """
    static def TB_GOS_BUSI_SPECBUSISOLUTION_全量 = """
    select * from TB_GOS_BUSI_SPECBUSISOLUTION
    """
    static def TB_GOS_BUSI_SPECBUSIPRODUCT_全量 = """
    select * from TB_GOS_BUSI_SPECBUSIPRODUCT
    """
    static def TB_GOS_BASIS_PRODCLASSALLOT_全量 = """
    select * from TB_GOS_BASIS_PRODCLASSALLOT
    """
    /**
     * This entry is indented more than its neighbours, so the string carries more leading spaces
     * per line. A comparison of query strings by exact text would see these as different from
     * evenly indented ones.
     */
    static def TB_GOS_SALE_SALEPREMIUMDET_全量 = """
       select * from TB_GOS_SALE_SALEPREMIUMDET
       """
    static def TB_GOS_SALE_SALERETURNBILLSUM_全量 = """
       select * from TB_GOS_SALE_SALERETURNBILLSUM
       """
    static def TB_GOS_SALE_SALERETURNBILLDET_全量 = """
       select * from TB_GOS_SALE_SALERETURNBILLDET
       """
    static def TB_GOS_SALE_STOCKOUTTASK_全量 = """
       select * from TB_GOS_SALE_STOCKOUTTASK
       """
    static def TB_GOS_BASIS_RISKCUSTOMERS_全量 = """
    select * from TB_GOS_BASIS_RISKCUSTOMERS
    """

    static def TB_COMMON_CUSTSTOREADDS_全量 = """
    select * from TB_COMMON_CUSTSTOREADDS
    """
    static def TB_SYS_ORGSTAFF_全量 = """
    select * from TB_SYS_ORGSTAFF
    """


    static def TB_COMMON_LTWOCUSTMAINTAIN_全量 = """
    select * from TB_COMMON_LTWOCUSTMAINTAIN
    """
    static def TB_COMMON_DEP_GSP_全量 = """
    select * from TB_COMMON_DEP_GSP
    """
    static def TB_COMMON_LICENSETEMPLATE_全量 = """
    select * from TB_COMMON_LICENSETEMPLATE
    """

    static def TB_GOS_SALE_ORDSUM_全量 = """
    select * from TB_GOS_SALE_ORDSUM
    """

    static def TB_COMMON_LICENSEDETAIL_全量 = """
    select * from TB_COMMON_LICENSEDETAIL
    """

    static def TB_COMMON_STAFF_GSP_全量 = """
    select * from TB_COMMON_STAFF_GSP
    """

    static def TB_GOS_PURCHASE_UNITPERSONNEL_全量 = """
    select * from TB_GOS_PURCHASE_UNITPERSONNEL
    """




    static def TB_GOS_QUALITY_CUSTREVIEW_全量 = """
    select * from TB_GOS_QUALITY_CUSTREVIEW
    """
    static def TB_GOS_QUALITY_B2BREVIEW_全量 = """
    select * from TB_GOS_QUALITY_B2BREVIEW
    """
    static def TB_GOS_QUALITY_CUSTREVCOMLIC_全量 = """
    select * from TB_GOS_QUALITY_CUSTREVCOMLIC
    """
    static def TB_GOS_SUPPLIERINFO_全量 = """
    select * from TB_GOS_SUPPLIERINFO
    """
    static def TB_MOB_CUST_LOCATION_全量 = """
    select * from TB_MOB_CUST_LOCATION
    """
    static def TB_COMMON_CUSTACCOUNTSAUDIT_全量 = """
    select * from TB_COMMON_CUSTACCOUNTSAUDIT
    """


    static def TB_GOS_SALE_SALESTOCKOUTSUM_全量 = """
      select * from TB_GOS_SALE_SALESTOCKOUTSUM
     """


    static def TB_GOS_SALE_ORDDET_全量 = """
     select * from TB_GOS_SALE_ORDDET
    """
    static def TB_GOS_SALE_DIRECTORDERSUM_全量 = """
     select * from TB_GOS_SALE_DIRECTORDERSUM
    """
    static def TB_GOS_SALE_DIRECTORDERLOTSUM_全量 = """
     select * from TB_GOS_SALE_DIRECTORDERLOTSUM
    """
    static def TB_GOS_ACCOUNT_O_CUSTOMER_全量 = """
    select * from TB_GOS_ACCOUNT_O_CUSTOMER
    """
    static def TB_COMMON_CUSTFIXTURE_全量 = """
    select * from TB_COMMON_CUSTFIXTURE
    """

    /**
     * Like the names without a TB_ prefix below, this object is referenced exactly as written. It
     * must exist under that name, or resolve through the connection's schema, or the query fails
     * when executed.
     */
    static def NEWOVERDUERECEIVABLES_全量 = """
    select * from NEWOVERDUERECEIVABLES
    """

    static def CUSTHKDATE_全量 = """
    select * from CUSTHKDATE
    """

    static def TB_CEN_ACCOUNT_O_STOREINVEN_全量 = """
    select * from TB_CEN_ACCOUNT_O_STOREINVEN
    """

    static def TB_CEN_STORENOTAVAILABLEQTY_全量 = """
    select * from TB_CEN_STORENOTAVAILABLEQTY
    """

    static def TB_COMMON_GOODSLOCATION_全量 = """
    select * from TB_COMMON_GOODSLOCATION
    """
    static def TB_GOS_BASIS_INVENTORYAREA_全量 = """
    select * from TB_GOS_BASIS_INVENTORYAREA
    """
    static def TB_GOS_BASIS_INVENTORYTYPE_全量 = """
    select * from TB_GOS_BASIS_INVENTORYTYPE
    """

    static def TB_COMMON_LTWOCUSTEMPRELATION_全量 = """
    select * from TB_COMMON_LTWOCUSTEMPRELATION
    """
    /**
     * No column list is named, so every stored column of the table goes to whoever runs this text.
     */
    static def TB_SYS_USER_全量 = """
    select * from TB_SYS_USER
    """
    static def TB_SYS_CFG_VALIDATERULE_全量 = """
    select * from TB_SYS_CFG_VALIDATERULE
    """
    static def TB_SYS_CFG_VALIDATOR_全量 = """
    select * from TB_SYS_CFG_VALIDATOR
    """

    static def TB_SYS_CFG_VALIDATEGROUP_全量 = """
    select * from TB_SYS_CFG_VALIDATEGROUP
    """
    static def TB_SYS_CFG_VALIDATEENTITY_全量 = """
    select * from TB_SYS_CFG_VALIDATEENTITY
    """
    static def TB_GOS_FINANCE_SUPPLIERPAYSUM_全量 = """
    select * from TB_GOS_FINANCE_SUPPLIERPAYSUM
    """
    static def TB_GOS_FINANCE_SUPPLIERPAYDET_全量 = """
    select * from TB_GOS_FINANCE_SUPPLIERPAYDET
    """
    static def TB_GOS_SUPPLIERRUN_全量 = """
    select * from TB_GOS_SUPPLIERRUN
    """

    static def TB_GOS_FINANCE_SALEHOOKBILLSUM_全量 = """
    select * from TB_GOS_FINANCE_SALEHOOKBILLSUM
    """
    static def TB_GOS_FINANCE_SALEHOOKBILLREL_全量 = """
    select * from TB_GOS_FINANCE_SALEHOOKBILLREL
    """
    static def TB_COMMON_CUSTQUALITY_全量 = """
    select * from TB_COMMON_CUSTQUALITY
    """
    static def TB_SYS_WORKFLOWSTATEPROXY_全量 = """
    select * from TB_SYS_WORKFLOWSTATEPROXY
    """
    /**
     * The property name matches the table name plus the 全量 suffix. A lookup that builds names that
     * way, for example through getProperty with a String, finds this entry only if the spelling
     * matches exactly.
     */
    static def INSTANCESTATE_全量 = """
    select * from INSTANCESTATE
    """
    static def TB_SYS_WORKFLOW_STATE_MAP_全量 = """
    select * from TB_SYS_WORKFLOW_STATE_MAP
    """
    static def TB_GOS_BPM_HI_PROCINST_全量 = """
    select * from TB_GOS_BPM_HI_PROCINST
    """
    static def TB_GOS_BPM_RE_PROCDEF_全量 = """
    select * from TB_GOS_BPM_RE_PROCDEF
    """

    static def TB_GOS_BPM_RU_TODO_全量 = """
    select * from TB_GOS_BPM_RU_TODO
    """

    static def TB_GOS_BPM_RU_TASK_全量 = """
    select * from TB_GOS_BPM_RU_TASK
    """

    /**
     * None of these queries has ORDER BY. Rows come back in whatever order the database chooses,
     * and that order may differ from one run to the next.
     */
    static def TB_COMMON_BRANCHRELATION_全量 = """
    select * from TB_COMMON_BRANCHRELATION
    """






}
