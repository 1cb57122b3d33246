/*
 * Holds SQL text as static strings: one selects SKU columns from bas_sku, the other selects
 * menu_log rows.
 */
package schema.test

class TestEntToTest1Sql {

    static def 全量 = '''
select
    owner_id,
    sku_id,
    sku_code,
    sku_name,
    logogram,
    sku_desc,
    manufacturer,
    origin,
    is_enable,
    price,
    sku_classify,
    sku_category,
    remark,
    pack_id,
    approval_no,
    is_refrigerate,
    is_SpecialDrug,
    is_DoubleReview
from
    bas_sku
'''

    /**
     * Used as the extract query; its twelve columns match the twelve values entries of the load
     * step.
     */
    static def MENU = '''
select
    menu_log_id,
    menu_content,
    ip,
    operation_time,
    menu_name,
    operator,
    wh_id,
    create_by,
    create_at,
    update_by,
    update_at,
    operator_id
from menu_log
'''
}
