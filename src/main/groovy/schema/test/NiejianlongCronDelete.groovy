/*
 * Defines a scheduled ETL job through the DslDelegate schema DSL. A JDBC extract runs
 * ERP_SQL.TB_COMMON_PRODAUTH_全量 against 'erp', and a JDBC load applies each row to
 * tb_common_prodauth on 'testErp_b2b6' with a custom statement. main hands the class to
 * InvokerHelper.runScript, which creates an instance and calls run().
 */
package schema.test

import com.jzt.wotu.etl.dsl.DslDelegate
import com.jzt.wotu.etl.core.datasource.jdbc.LoadType
import sql.ERP_SQL

import org.codehaus.groovy.runtime.InvokerHelper

class NiejianlongCronDelete extends DslDelegate {
    static void main(String... args) {
        InvokerHelper.runScript(NiejianlongCronDelete, args)
    }
    def run() {
        schema {
            key('demoCronDeleteWithOutExtact')
            enable(true)
            group("devGroup")

            extract {
                jdbc {
                    // A seven-field Quartz-style expression with fixed second, minute, hour, day
                    // and month, '?' for weekday and '*' for year, so it matches one moment per
                    // year.
                    cron('30 18 15 09 04 ? *')
                    enableCron(true)
                    enableCronDelete(false)
                    dataSource('erp')
                    key('fullExtract')
                    fetchSize(1000)
                    cursorMode(true)
                    query(ERP_SQL.TB_COMMON_PRODAUTH_全量)
                }
            }

            load {
                jdbc {
                    loadType(LoadType.cronStrategy.name())
                    // This UPDATE only rewrites NOTE and createtime on rows whose PK equals :pk;
                    // it inserts nothing, so extracted rows with no matching target row change
                    // nothing.
                    selfDefinedSql('UPDATE tb_common_prodauth set NOTE = \'TestUser\', createtime = CURRENT_TIMESTAMP where PK = :pk')
                    key('写入')
                    dataSource('testErp_b2b6')
                    tableName('tb_common_prodauth')
                    // Maps lowercase field keys to the upper-case column names; the pk key lines
                    // up with the :pk parameter in the statement above.
                    values {
                        pk('PK')
                        fk('FK')
                        lineid('LINEID')
                        createtime('CREATETIME')
                        lastmodifytime('LASTMODIFYTIME')
                        branchid('BRANCHID')
                        deleteflag('DELETEFLAG')
                        note('NOTE')
                        prodid('PRODID')
                        version('VERSION')
                        authgmp('AUTHGMP')
                        authgmpexpirydate('AUTHGMPEXPIRYDATE')
                        authbegindate('AUTHBEGINDATE')
                        authenddate('AUTHENDDATE')
                    }
                }
            }
        }
    }
}
