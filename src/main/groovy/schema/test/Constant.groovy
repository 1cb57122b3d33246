/*
 * Holds shared static strings: topic prefixes, data source names, and one branch condition written
 * in three SQL forms.
 */
package schema.test

class Constant {
    static def preTopic = "canal"
    static def topic = "data-sync."
    static def middleDataSource = "data-sync-prod"
    static def loadB2bDataSource = "b2b_test"
    static def loadSupDataSource = 'supplier_prod'

    /**
     * The leading "and" means this form can only be appended to a query that already has a WHERE
     * clause; branchFilter_2 supplies its own WHERE.
     */
    static def branchFilter_1 = " and branchid=\'FDW\' "
        static def branchFilter_2 = " where branchid=\'FDW\' "
    static def branchFilter_3 = "  branchid=\'FDW\' "
}
