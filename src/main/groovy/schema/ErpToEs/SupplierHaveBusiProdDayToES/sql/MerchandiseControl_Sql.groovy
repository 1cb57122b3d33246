package schema.ErpToEs.SupplierHaveBusiProdDayToES.sql

/**
 * 控销商品
 */
class MerchandiseControl_Sql {

    /**
     * erp控销商品全量同步
     */
    static def erp控销商品同步全量 = '''
              select pk,
                       branchid,
                       prodid,
                       prodno,
                       prodname,
                       suppliercustid,
                       suppliercustcode,
                       suppliercustname
                  from tb_common_limitsaleprod
                 where isb2bvisible = '是'
                 and deleteflag=0
            '''


}
