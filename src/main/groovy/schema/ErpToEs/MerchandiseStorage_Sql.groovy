/*
 * Holds two SQL strings producing rows of branch_id, prod_no, storage_number and modify_date: one
 * with computed sellable stock, one with zero stock per product.
 */
package schema.ErpToEs

class MerchandiseStorage_Sql {

    /**
     * Stock is the balance minus the non-negative preassigned quantity, the unavailable quantity,
     * positive undeleted preemptions for the same branch, product and store, and the minimum
     * reserve, with nulls counted as 0; e.g. 100 - 0 (preassigned -5) - 10 - 20 - 5 = 65.
     * Unmatched products get the text 'null' as prod_no.
     */
    static def 库存同步 = """
              select a.branchid branch_id,
                       ifnull(vcp.prodno,'null') as prod_no,
                       ifnull(a.invbalqty, 0) 
                       - (case when ifnull(t2.preassignedqty, 0) < 0 then
                             0
                          else
                             ifnull(t2.preassignedqty,0)
                          end) 
                       - ifnull(t2.notavailableqty,0) - ifnull((select sum(quantity) preqty from tb_gos_stock_stockpreemption n
                    where deleteflag=0 and quantity>0 and a.branchid = n.branchid and a.prodid = n.prodid and a.storeid = n.storeid), 0) - ifnull(d.minlimitstock, 0) as storage_number,
                    now() as modify_date
                  from tb_cen_account_o_storeinven a
                  
                  left join tb_cen_storenotavailableqty t2 on a.branchid=t2.branchid and a.storeid=t2.storeid and a.prodid=t2.prodid
                  left join tb_common_productreserves d
                    on a.branchid = d.branchid
                   and a.prodid = d.prodid
                   and a.storeid = d.storeid
                   
                  left join vw_common_prod vcp
                   on a.branchid = vcp.branchid
                   and a.prodid = vcp.prodid
"""

    /**
     * Lists every product in the view with storage_number 0.
     */
    static def 删除同步 = """
                select t.branchid branch_id,
                t.prodno prod_no,
                0 storage_number,
                now() as modify_date
                from vw_common_prod t
                
"""
}
