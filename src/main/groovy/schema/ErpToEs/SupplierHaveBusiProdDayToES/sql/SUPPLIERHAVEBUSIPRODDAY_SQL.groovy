/*
 * Holds one static SQL string that flattens sales stock-out detail lines from the last 180 days,
 * joined with their bill header, customer and product, into one row per line.
 */
package schema.ErpToEs.SupplierHaveBusiProdDayToES.sql

/**
 * 定义常量
 */
class SUPPLIERHAVEBUSIPRODDAY_SQL {

    /**
     * es_id joins the bill id and the detail pk with '_', so bill B1 with pk 7 gives 'B1_7'. The
     * cutoff is midnight 180 days back, so the time of day of a run does not move it. The inner
     * joins drop lines whose header, customer or product row is missing, and the filter excludes
     * deleted lines and the '销售折扣' product. amount is returned twice, the second time as hyje.
     */
    static def TB_GOS_SALE_SALESTOCKOUTDET_全量 = '''
            select t2.billid || '_' || t1.pk es_id,
                '1' bill_type,
                '销售出库单22' bill_type_name,
                t1.branchid branch_id,
                t1.billid,
                t2.createtime billing_date,
                t2.REMARKS remarks,
                t2.BUSSINESSTYPE busi_type,
                t1.BUSITYPETEXT busi_type_name,
                t1.LOTNO lotno,
                TO_CHAR(t2.billingdate,'yyyy-MM') month,
                t2.customerid custid,
                b.custno,
                b.CUSTTYPEID cust_type_id,
                b.TERRITORIES area_code,
                CONCAT(t2.branchid,t2.customerid) erp_id,
                b.custname,
                b.relation,
                t1.quantity,
                t1.price,
                t1.grossprofit,
                t1.amount amount,
                t1.amount hyje,
                t1.prodno,
                t1.prodid,
                substr(e.prodno,0,10) prodno_cut,
                t1.SETTLEMENTPRICE realprice,
                t1.execprice,
                t1.COSTACCOUNTING costaccounting
                from tb_gos_sale_salestockoutdet  t1
                inner join tb_gos_sale_salestockoutsum t2 on t1.billid = t2.billid and t1.branchid = t2.branchid
                inner join Vw_Common_Cust b on t2.customerid = b.custid and t2.branchid = b.branchid
                inner join vw_common_prod e on t1.prodid = e.prodid and t1.branchid = e.branchid
                where t1.deleteflag = 0 and e.prodname<>'销售折扣' and t2.billingdate >= TRUNC(SYSDATE) - 180
            '''

}
