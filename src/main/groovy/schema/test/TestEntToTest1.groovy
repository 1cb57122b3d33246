/*
 * Defines an ETL schema that reads menu log rows from testEnt through the MENU query and writes
 * them into sync_menu_log on test1.
 */
package schema.test

import com.jzt.wotu.etl.dsl.DslDelegate
import groovy.transform.BaseScript

// Groovy resolves schema and the nested calls below against the DslDelegate base script.
@BaseScript DslDelegate delegate

schema {
    key 'TestEntToTest1'
    enable false
    extract {
        jdbc {
            dataSource 'testEnt'
            key '全量抽取'
            fetchSize 1000
            cursorMode true
            query TestEntToTest1Sql.MENU
        }
    }
    load {
        jdbc {
            key '写入'
            dataSource 'test1'
            // Each values entry pairs a target column with the same-named column from the MENU
            // select.
            tableName 'sync_menu_log'

            'values'{
                'menu_log_id' 'menu_log_id'
                'menu_content' 'menu_content'
                'ip' 'ip'
                'operation_time' 'operation_time'
                'menu_name' 'menu_name'
                'operator' 'operator'
                'wh_id' 'wh_id'
                'create_by' 'create_by'
                'create_at' 'create_at'
                'update_by' 'update_by'
                'update_at' 'update_at'
                'operator_id' 'operator_id'
            }
        }
    }
}
