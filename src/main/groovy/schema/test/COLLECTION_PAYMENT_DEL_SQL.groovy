/*
 * Holds one static query that selects every column and row of the collection payment detail table.
 */
package schema.test

class COLLECTION_PAYMENT_DEL_SQL {

    static def COLLECTION_PAYMENT_DEL_SQL_全量 = '''

          SELECT * from tb_sup_erp_collection_payment_detail 
  
'''
}
