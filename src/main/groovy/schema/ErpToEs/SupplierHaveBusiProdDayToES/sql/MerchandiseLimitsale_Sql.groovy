package schema.ErpToEs.SupplierHaveBusiProdDayToES.sql

/**
 * 串货商品
 */
class MerchandiseLimitsale_Sql {

    /**
     * erp串货商品全量同步
     */
    static def 串货全量 = '''
              select r.pk,
                       r.branchid,
                       p.prodno,
                       r.limselltypecode,
                       r.limselltypename,
                       r.limsellrolecode,
                       r.limsellrolename,
                       case when r.custno is null  then '0' else r.custno end as custno,
                       case when r.custtypecode is null then '0' else r.custtypecode end as custtypecode,
                       case when r.areacode is null then '0' else r.areacode end as areacode,
                       r.createtime as createtime,
                       r.lastmodifytime as lastmodifytime,
                       r.custname,
                       r.custtype,
                       r.areaname,
                       0 as cust_grade,
                       1 as add_source,
                       0 as cust_label_id,
                       r.deleteflag
                  from tb_common_limitsalesrole r, vw_common_prod p
                 where r.branchid = p.branchid
                   and r.prodid = p.prodid
            '''

    /**
     * erp串货商品999公司全量同步
     */
    static def 串货全量999 = '''
              select r.pk,
                       '999' as branchid,
                       p.prodno,
                       r.limselltypecode,
                       r.limselltypename,
                       r.limsellrolecode,
                       r.limsellrolename,
                       case when r.custno is null  then '0' else r.custno end as custno,
                       case when r.custtypecode is null then '0' else r.custtypecode end as custtypecode,
                       case when r.areacode is null then '0' else r.areacode end as areacode,
                       r.createtime as createtime,
                       r.lastmodifytime as lastmodifytime,
                       r.custname,
                       r.custtype,
                       r.areaname,
                       '0' as cust_grade,
                       '1' as add_source,
                       '0' as cust_label_id,
                       r.deleteflag
                  from tb_common_limitsalesrole r, vw_common_prod p
                 where r.branchid = p.branchid
                   and r.prodid = p.prodid
                   and p.executivedept='26'
            '''

}
