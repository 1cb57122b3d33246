/*
 * Shared static settings for this sync job: topic prefixes, source and lookup data source names,
 * and one branch filter.
 */
package schema.ErpToEs.SupplierHaveBusiProdDayToES

class Constant {

    static def preTopic = "canal"
    static def topic =  "data-sync."
    static def middleDataSource = "data-sync-prod-read"
    // b2b 数据 回查 哪个库
    static def loadB2bDataSource = "b2b_prod"
    // 供应商库 回查 哪个库
    static def loadSupDataSource = "supplier_prod"

    /**
     * The same branchid condition in three SQL fragment forms: one follows an existing condition,
     * one opens a WHERE clause, and one is bare for embedding.
     */
    static def branchFilter_1 = " and branchid='FDW' "

    static def branchFilter_2 = " where branchid='FDW' "

    static def branchFilter_3 = "  branchid='FDW' "
}
