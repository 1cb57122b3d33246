/*
 * Sets up an ETL job that reads change records from a Kafka topic and posts each batch's rows,
 * unchanged, as a list to a local HTTP endpoint.
 */
package schema.ErpToEs.SupplierHaveBusiProdDayToES

import com.jzt.wotu.etl.dsl.DslDelegate
import groovy.transform.BaseScript

@BaseScript DslDelegate delegate

schema {
	enable true
	key('HTTP2API')
	group('devGroup')
	extract {
		kafkaExtract {
			key('kafka')
			workLimit(3)
			debugKey('njl18')
			isNeedBackQuery(false)
			topic('data-sync.tb_gos_sale_salestockoutdet')
			preTopic('canal')
			groupId('group_id_1')
			// When this group has no committed offset, Kafka starts from the oldest retained
			// message.
			autoOffsetReset('earliest')
			enableAutoCommit('false')
			autoCommitIntervalMs('1000')
			clientId('TestClientId')
			fetchSize(100)

			// 是否需要处理数据同步工具已删除的数据，TRUE：处理已删除数据，FALSE：不处理
			isDeleteNeedBackQuerySwitch(false)
		}
	}
	load {

		http {
			url('http://localhost:8010/doPost')
			//获取Json列表，在这里可以针对json进行再次确认
			postBody { loadData, aContext ->
				def lst = []
				// Rows keep their incoming order, and an empty batch gives an empty list.
				loadData.data.stream().forEach{ rowData->
					//返回原始节点
					lst.add(rowData)

				}
				return lst
			}
		}
	}
}
