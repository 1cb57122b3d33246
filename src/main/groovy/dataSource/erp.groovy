/*
 * Registers three named Oracle JDBC connections in the DslDelegate dataSource block, each binding
 * a name to a driver, URL and credentials.
 */
package dataSource

import com.jzt.wotu.etl.dsl.DslDelegate
import groovy.transform.BaseScript

// With DslDelegate as the script's base class, dataSource and jdbc resolve as its methods.
@BaseScript DslDelegate delegate

dataSource {
    jdbc('erp', {
        driverClassName 'oracle.jdbc.OracleDriver'
        url 'jdbc:oracle:thin:@10.3.5.229:1521:orcl'
        username 'app_user'
        password 'PASSWORD_PLACEHOLDER'
    })

    jdbc('dev_erp', {
        driverClassName 'oracle.jdbc.OracleDriver'
        url 'jdbc:oracle:thin:@10.4.9.101:1521:hystest'
        username 'scott'
        password 'PASSWORD_PLACEHOLDER'
    })
    // Uses the same connection settings as erp under another name.
    jdbc('erp-test', {
        driverClassName 'oracle.jdbc.OracleDriver'
        url 'jdbc:oracle:thin:@10.3.5.229:1521:orcl'
        username 'app_user'
        password 'PASSWORD_PLACEHOLDER'
    })
}
