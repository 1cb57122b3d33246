/*
 * Defines an ETL schema that reads change records from a Kafka topic, re-queries matching rows
 * over JDBC, and publishes an Elasticsearch-style message to another Kafka topic. The extract key
 * 'kafka' is the value the transform's queryParams checks, so the two must stay in step. main runs
 * the class as a Groovy script.
 */
package schema.test

import com.jzt.wotu.etl.dsl.DslDelegate
import org.codehaus.groovy.runtime.InvokerHelper

class NieJianLongCase_Kafka extends DslDelegate {
    def run() {
        return schema {
            enable true
            key 'sampleCase_Kafka'
            group 'order'
            extract {
                return kafkaExtract{
                    key 'kafka'
                    debugKey '1'
                    isNeedBackQuery false
                    workLimit 3
                    topic 'data-sync.tb_common_pricetype'
                    preTopic 'canal'
                    groupId 'ogg-sample'
                    isDeleteNeedBackQuerySwitch false

                }
            }
            /**
             * 转换 数据转换配置
             */
            transform {
                return jdbc {
                    dataSource 'b2b6_test_161_middle'

                    query NieJianLongCaseSql.测试SQL_5 + '#{condition}'

                    secondQuery NieJianLongCaseSql.测试SQL_5 + '#{condition}'

                    queryParams {loadData,context ->
                        if(context.extractKey == 'kafka'){
                            // Collects the pk of every extracted row and passes them to queryIn,
                            // so the query covers only this batch's rows. For any other extract
                            // key, no parameters are built.
                            return [where:queryIn(dataSource, 'pk', loadData.data.stream().map({row->row['pk']}).collect())]
                        }
                        return null
                    }
                }
            }

            return load {

                return kafka{
                    dataSource 'logStashKafka'
                    topic 'b2b5test'
                    msgKey 'b2b-have-busi-prod-day-2021-04'
                    kafkaMsgBody {loadData, context ->
                        def resultMap = [:]
                        def esMap = [:]
                        esMap.put 'es_index','b2b-have-busi-prod-day-2021-04'
                        esMap.put 'es_id','FDGXBR01881547_666666'
                        esMap.put 'es_type','havebusiprodday'
                        // The row's columns go with the routing fields; of these only es_action
                        // varies per message, taken from the current context's operation type.
                        esMap.put 'es_action',context.getOperateType()
                        esMap.put 'custname','测试数据132'
                        loadData.data.stream().forEach({rowData->resultMap = rowData + esMap})
                        return resultMap
                    }
                }
            }
        }
    }

    static void main(String... args) {
        InvokerHelper.runScript(NieJianLongCase_Kafka, args)
    }
}
