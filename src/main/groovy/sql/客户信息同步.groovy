/*
 * Keeps one full-table select over bas_sku as a static string property.
 */
package sql

class 客户信息同步 {
    static def 全量 = '''
select
        owner_id,
        sku_id,
        sku_code,
        sku_name,
        sku_desc,
        manufacturer,
        update_by,
        price,
        update_at
from bas_sku
'''
}
