/*
 * Declares a sync job with three stages: it consumes change messages from a Kafka topic, re-reads
 * the matching source rows from one database by their PK values, and writes them to the
 * instancestate table of another database. The PK field links all three stages, and the schema
 * blocks come from the inherited DslDelegate.
 */
package schema.test

import com.jzt.wotu.etl.dsl.DslDelegate

import org.codehaus.groovy.runtime.InvokerHelper

class INSTANCESTATE_INC extends DslDelegate {
    public static void main(String... args) {
        // In a static method this refers to the class itself, so the script runner builds an
        // instance and calls run.
        InvokerHelper.runScript(this, args)
    }

    def run() {
        schema {
            enable true
            key 'INSTANCESTATE_INC'
            group 'devGroup'
            extract {
                kafkaExtract {
                    key 'kafka'
                    workLimit 3
                    isNeedBackQuery true
                    topic 'ERP.INSTANCESTATE'
                    preTopic 'ogg'
                    groupId 'group_id_1'
                    autoOffsetReset 'earliest'
                    // Auto-commit is off, so in Kafka consumer terms the interval below does not
                    // drive offset commits.
                    enableAutoCommit 'false'
                    autoCommitIntervalMs '1000'
                    clientId 'TestClientId'
                    fetchSize 100
                    producerRetryTimes 1
                    retryTopic 'retryTopic'
                    retryKey 'testKey'
                    dtlTopic 'dtlTopic'

                    batchSize 100
                    lingerMs 1
                    // 33554432 bytes is 32 MiB of producer buffer, and in Kafka producer terms ack
                    // -1 waits for all in-sync replicas.
                    bufferMemory 33554432
                    ack '-1'
                }
            }
            transform {
                jdbc {
                    dataSource 'erp-center-prod'
                    // The condition placeholder is filled at run time, with the value coming from
                    // what queryParams returns.
                    query ERP_TO_Middle.INSTANCESTATE_全量 + '#{condition}'
                    // Collects the PK of every message in the loaded batch and passes the list to
                    // queryIn as the where value, so only those rows are re-read.
                    queryParams { loadData, context ->
                        [
                                'where': queryIn(dataSource, 'PK', loadData.data.stream().map { row -> row['PK'] }.collect())
                        ]
                    }
                }
            }
            load {
                jdbc {
                    key '写入'
                    dataSource 'data-sync-prod'
                    tableName 'instancestate'
                    // This custom statement deletes the existing row whose pk matches.
                    selfDefinedSql 'delete from instancestate where pk=:pk'

                    // Each entry maps a lowercase field name to the uppercase source field of the
                    // same name.
                    values {
                        pk 'PK'
                        uidinstanceid 'UIDINSTANCEID'
                        status 'STATUS'
                        unlocked 'UNLOCKED'
                        blocked 'BLOCKED'
                        info 'INFO'
                        modified 'MODIFIED'
                        ownerid 'OWNERID'
                        owneduntil 'OWNEDUNTIL'
                        nexttimer 'NEXTTIMER'
                        workflowid 'WORKFLOWID'
                        iscompleted 'ISCOMPLETED'
                        originator 'ORIGINATOR'
                        statename 'STATENAME'
                        currentstate 'CURRENTSTATE'
                        submitdate 'SUBMITDATE'
                        version 'VERSION'
                        branchid 'BRANCHID'
                        billtype 'BILLTYPE'
                    }

                }
            }
        }
    }
}
