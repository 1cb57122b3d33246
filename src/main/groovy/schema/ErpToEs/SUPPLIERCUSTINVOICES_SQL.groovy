/*
 * Holds Oracle SQL text that pulls customer receivable ledger rows (tb_gos_account_o_custrun)
 * together with the invoice details of the matching sales documents, keyed for export by es_id and
 * grouped by erp_id. All four queries return the same columns, so their rows can share one target
 * shape. The first three each inner-join the ledger to a single sales document table and filter on
 * that table's modification time. The last starts from the ledger, left-joins all three tables and
 * filters on the ledger's own time. Every query keeps only rows modified since midnight 180 days
 * before the database's current date.
 */
package schema.ErpToEs

//客户回款发票查询SQL
class SUPPLIERCUSTINVOICES_SQL {


    /**
     * Inner join, so a ledger row appears only if a stock-in summary row has the same branchid and
     * billid. Both decodes fall back to the raw abstract text when it matches none of the listed
     * document names. A sales return maps to '退货' and code '4', while both settlement kinds share
     * code '3'. erp_id joins branch and customer with no separator, e.g. 'B01' and 'C9' give
     * 'B01C9'. The remarks column keeps the text before the first underscore: 'ABC_123' gives
     * instr 4 and a length of 3, so 'ABC'.
     */
    static TB_GOS_SALE_SALESTOCKINSUM_全量 = """
                select a.pk AS es_id,
                a.branchid branch_id,
                a.customerid custid,
                CONCAT(a.branchid, a.customerid) erp_id,
                a.seqno,
                decode(a.abstract,'销售退回入库单','退货',
                            '销售出库单','出库',
                            '销售开票结算单','结算',
                            '销售退补价单','退补价',
                            '销售勾兑结算单','结算',a.abstract) AS bill_type_name,
                decode(a.abstract,'销售退回入库单','4',
                            '销售出库单','2',
                            '销售开票结算单','3',
                            '销售退补价单','5',
                            '销售勾兑结算单','3',a.abstract) AS bill_type,
                a.lastmodifytime AS billing_date,
                TO_CHAR(a.lastmodifytime, 'yyyy-MM') month,
                a.billid AS billid,
                a.amtofdebitside /*出库*/,
                a.amtofcreditside /*回款金额*/,
                a.balance AS balance /*应收金额*/,
                decode(b.is_finishinvoice, 1, '已开', '未开') invoice,
                b.invoicedamount,
                b.BUSSINESSTYPENAME as busi_type_name,
                nvl(substr(b.remarks,0,instr(b.remarks,'_') - 1),b.remarks) remarks
                from tb_gos_sale_salestockinsum b
                inner join tb_gos_account_o_custrun a on a.branchid = b.branchid and a.billid = b.billid
                where b.lastmodifytime>=trunc(sysdate-180)
            """

    /**
     * Same shape as the stock-in query, but drawn from the premium summary table. The business
     * type comes from busitypetext rather than BUSSINESSTYPENAME. When remarks has no underscore,
     * instr returns 0, the substr length becomes -1 and substr gives null, so nvl falls back to
     * the whole remarks.
     */
    static TB_GOS_SALE_SALEPREMIUMSUM_全量 = """
                select a.pk AS es_id,
                a.branchid branch_id,
                a.customerid custid,
                CONCAT(a.branchid, a.customerid) erp_id,
                a.seqno,
                decode(a.abstract,'销售退回入库单','退货',
                            '销售出库单','出库',
                            '销售开票结算单','结算',
                            '销售退补价单','退补价',
                            '销售勾兑结算单','结算',a.abstract) AS bill_type_name,
                decode(a.abstract,'销售退回入库单','4',
                            '销售出库单','2',
                            '销售开票结算单','3',
                            '销售退补价单','5',
                            '销售勾兑结算单','3',a.abstract) AS bill_type,
                a.lastmodifytime AS billing_date,
                TO_CHAR(a.lastmodifytime, 'yyyy-MM') month,
                a.billid AS billid,
                a.amtofdebitside /*出库*/,
                a.amtofcreditside /*回款金额*/,
                a.balance AS balance /*应收金额*/,
                decode(b.is_finishinvoice, 1, '已开', '未开') invoice,
                b.invoicedamount,
                b.busitypetext as busi_type_name,
                nvl(substr(b.remarks,0,instr(b.remarks,'_') - 1),b.remarks) remarks
                from tb_gos_sale_salepremiumsum b
                inner join tb_gos_account_o_custrun a on a.branchid = b.branchid and a.billid = b.billid
                where b.lastmodifytime>=trunc(sysdate-180)
            """

    /**
     * Same shape as the stock-in query, drawn from the stock-out summary table. decode treats
     * is_finishinvoice 1 as '已开' and every other value, null included, as '未开'.
     */
    static TB_GOS_SALE_SALESTOCKOUTSUM_全量 = """
                select a.pk AS es_id,
                a.branchid branch_id,
                a.customerid custid,
                CONCAT(a.branchid, a.customerid) erp_id,
                a.seqno,
                decode(a.abstract,'销售退回入库单','退货',
                            '销售出库单','出库',
                            '销售开票结算单','结算',
                            '销售退补价单','退补价',
                            '销售勾兑结算单','结算',a.abstract) AS bill_type_name,
                decode(a.abstract,'销售退回入库单','4',
                            '销售出库单','2',
                            '销售开票结算单','3',
                            '销售退补价单','5',
                            '销售勾兑结算单','3',a.abstract) AS bill_type,
                a.lastmodifytime AS billing_date,
                TO_CHAR(a.lastmodifytime, 'yyyy-MM') month,
                a.billid AS billid,
                a.amtofdebitside /*出库*/,
                a.amtofcreditside /*回款金额*/,
                a.balance AS balance /*应收金额*/,
                decode(b.is_finishinvoice, 1, '已开', '未开') invoice,
                b.invoicedamount,
                b.BUSSINESSTYPENAME as busi_type_name,
                nvl(substr(b.remarks,0,instr(b.remarks,'_') - 1),b.remarks) remarks
                from tb_gos_sale_salestockoutsum b
                inner join tb_gos_account_o_custrun a on a.branchid = b.branchid and a.billid = b.billid
                where b.lastmodifytime>=trunc(sysdate-180)
            """

    /**
     * Left joins keep every ledger row in the 180-day window, even one with no matching sales
     * document. Each CASE takes the first non-null value in the order stock-out (b), premium (c),
     * stock-in (d). Business type uses c.busitypetext, because the premium table names that column
     * differently. When no table matches, invoicedamount, busi_type_name and remarks are null and
     * invoice becomes '未开'. The remarks CASE is repeated three times, for the substr source, the
     * instr source and the nvl fallback, so all three must keep the same order.
     */
    static TB_CEN_ACCOUNT_O_CUSTRUN_全量 = """
                select a.pk AS es_id,
                a.branchid branch_id,
                a.customerid custid,
                CONCAT(a.branchid, a.customerid) erp_id,
                a.seqno,
                decode(a.abstract,'销售退回入库单','退货',
                '销售出库单','出库',
                '销售开票结算单','结算',
                '销售退补价单','退补价',
                '销售勾兑结算单','结算',a.abstract) AS bill_type_name,
                decode(a.abstract,'销售退回入库单','4',
                '销售出库单','2',
                '销售开票结算单','3',
                '销售退补价单','5',
                '销售勾兑结算单','3',a.abstract) AS bill_type,
                a.lastmodifytime AS billing_date,
                TO_CHAR(a.lastmodifytime, 'yyyy-MM') month,
                a.billid AS billid,
                a.amtofdebitside /*出库*/,
                a.amtofcreditside /*回款金额*/,
                a.balance AS balance /*应收金额*/,
                decode(case when b.is_finishinvoice is not null then b.is_finishinvoice
                when c.is_finishinvoice is not null then c.is_finishinvoice
                when d.is_finishinvoice is not null then d.is_finishinvoice
                end, 1, '已开', '未开') invoice,
                case when b.invoicedamount is not null then b.invoicedamount
                when c.invoicedamount is not null then c.invoicedamount
                when d.invoicedamount is not null then d.invoicedamount
                end as invoicedamount,
                case when b.BUSSINESSTYPENAME is not null then b.BUSSINESSTYPENAME
                when c.busitypetext is not null then c.busitypetext
                when d.BUSSINESSTYPENAME is not null then d.BUSSINESSTYPENAME
                end as busi_type_name,
                nvl(substr(case when b.remarks is not null then b.remarks
                when c.remarks is not null then c.remarks
                when d.remarks is not null then d.remarks end,
                0,
                instr(case when b.remarks is not null then b.remarks
                when c.remarks is not null then c.remarks
                when d.remarks is not null then d.remarks end,
                '_') - 1),
                case when b.remarks is not null then b.remarks
                when c.remarks is not null then c.remarks
                when d.remarks is not null then d.remarks end) remarks
                from tb_gos_account_o_custrun a
                left join tb_gos_sale_salestockoutsum b on a.branchid = b.branchid and a.billid = b.billid
                left join tb_gos_sale_salepremiumsum c on a.branchid = c.branchid and a.billid = c.billid
                left join tb_gos_sale_salestockinsum d on a.branchid = d.branchid and a.billid = d.billid
                where a.lastmodifytime>=trunc(sysdate-180)
            """

}
