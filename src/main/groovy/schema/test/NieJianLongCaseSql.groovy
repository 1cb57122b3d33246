/*
 * Static constants for test jobs: a topic prefix and name, data source keys, a branch filter in
 * three SQL forms, and test query texts that select from customer, risk-customer, price-type and
 * stock-out tables.
 */
package schema.test

/**
 * @Description sql
 */
class NieJianLongCaseSql {

    static def preTopic = 'canal' //前缀
    static def topic = 'data-sync.' //系统标志
    static def middleDataSource = 'b2b6_test_161_middle'
    static def loadB2bDataSource = 'b2b_test'
    static def loadSupDataSource = 'supplier_prod'

    /**
     * The three branch filters differ only in their lead-in: the first follows an existing
     * condition, the second opens a WHERE clause, and the third stands alone, so keep the padding
     * spaces when concatenating.
     */
    static def branchFilter_1 = " and branchid='FDW' "
    static def branchFilter_2 = " where branchid='FDW' "
    static def branchFilter_3 = "  branchid='FDW' "


    /**
     * Uses the named parameters :pk and :branchid, which the caller must bind; 测试SQL_2 binds only
     * :pk and 测试SQL_3 needs none.
     */
    static def 测试SQL_1 =
            '''
SELECT * from vw_common_cust where pk = :pk and branchid = :branchid
'''
    static def 测试SQL_2 =
            '''
SELECT * from vw_common_cust where pk = :pk and branchid = 'FH1' 
'''

    static def 测试SQL_3 =
            '''
SELECT * from vw_common_cust where pk = '10001' and branchid = 'FH1' 
'''

    static def 测试SQL_4 =
            '''
SELECT * from TB_GOS_BASIS_RISKCUSTOMERS 
'''    
    static def 测试SQL_5 =
            '''
SELECT * from tb_common_pricetype 
'''  
    static def 测试SQL_6 =
            '''
SELECT * from tb_gos_sale_salestockoutdet 
'''  

}
