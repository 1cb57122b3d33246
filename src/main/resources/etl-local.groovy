/*
 * Local settings: points every data-source name the jobs use at the MariaDB of stubs/mariadb
 * and every broker name and debugBrokers address at the Kafka broker of stubs/kafka, both on
 * this machine. Read after dataSource/*.groovy, so these entries take their place; choose
 * another file with -Detl.settings=FILE. The Oracle sources read in sql_mode ORACLE.
 */
def erp = 'jdbc:mariadb://localhost:3306/erp?sessionVariables=sql_mode=ORACLE'
def middle = 'jdbc:mariadb://localhost:3306/middle'
def local = [
        'erp'                 : erp,
        'dev_erp'             : erp,
        'erp-test'            : erp,
        'erp-center-prod'     : erp,
        'testEnt'             : erp,
        'b2b6_test_161_middle': middle,
        'data-sync-prod'      : middle,
        'test1'               : middle,
        'testErp_b2b6'        : middle,
        'aa'                  : middle,
        'b2b_test'            : 'jdbc:mariadb://localhost:3306/b2b',
        'validate_test'       : 'jdbc:mariadb://localhost:3306/validate',
]
def broker = ['localhost:9092']

dataSource {
    local.each { name, address ->
        jdbc(name, {
            driverClassName 'org.mariadb.jdbc.Driver'
            url address
            username 'etl'
            password 'etl'
        })
    }
    ['default', 'kafkaTest1', 'logStashKafka', 'kafkaTest', '10.4.9.91:9092',
     '10.4.10.90:9092,10.4.10.91:9092,10.4.10.92:9092'].each { name ->
        kafka(name, {
            brokers(broker)
        })
    }
}
