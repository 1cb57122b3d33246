/*
 * Registers one Oracle JDBC connection, erp-center-prod, in the DslDelegate dataSource block.
 */
package dataSource

import com.jzt.wotu.etl.dsl.DslDelegate
import groovy.transform.BaseScript

@BaseScript DslDelegate delegate

dataSource {
    jdbc('erp-center-prod', {
        driverClassName 'oracle.jdbc.OracleDriver'
        // The slash form selects an Oracle service name, not a SID.
        url 'jdbc:oracle:thin:@10.3.2.127:1521/center'
        username 'viewer'
        password 'PASSWORD_PLACEHOLDER'
    })

}
