/*
 * Declares a sync job that reads records from a Kafka topic, looks up related rows with SQL, and
 * writes the result into the vw_common_cust table. Through the DslDelegate base script, the nested
 * schema, extract, transform and load blocks are calls that hand settings and closures to the DSL.
 * The DSL runs them; nothing in this script opens a connection or executes a query itself. In the
 * transform step, a condition closure turns each batch into a map from SQL text to per-row
 * parameter maps built from pk and branchid. A jdbc query is limited to the batch's pk values.
 * Each closure gets the batch data as its first argument, and its return value is its only output.
 */
package schema.test

import com.jzt.wotu.etl.dsl.DslDelegate
import groovy.transform.BaseScript

// Makes the whole script run as a DslDelegate, so bare calls such as schema, extract, key and
// dataSource below resolve to that base class's methods; without this annotation every block would
// have no receiver.
@BaseScript DslDelegate delegate

// Every setting of the job sits inside this one closure, which is handed to the base script's
// schema method; none of the calls inside take effect until that method evaluates the closure.
schema {
    // A real boolean literal, unlike several string-valued Kafka flags below, so keep the type
    // when editing.
    enable(true)
    // The schema key sampleCase is also the prefix of the consumer group id set in the extract
    // block; nothing in this file ties the two together, so renaming one leaves the other
    // unchanged.
    key('sampleCase')
    // Group name for this schema, set once as a plain string and never read back in this script.
    group('devGroup')

    // The source side of the job: only one extractor, a Kafka block, is configured in this file.
    extract {

        // Consumer-style settings (topic, groupId, autoOffsetReset) sit beside producer-style ones
        // (batchSize, lingerMs, bufferMemory, ack) and retry and dtl topic names, so this single
        // block carries both reading and re-publishing settings.
        kafkaExtract {
            // Key naming this extractor inside the schema, separate from the schema key
            // sampleCase.
            key("kafka")
            // Integer limit of 3; its meaning is defined by the DSL, since workLimit is not a
            // Kafka client setting.
            workLimit(3)
            // Topic to read; its last dotted segment matches the table named in the load block.
            topic("data-sync.vw_common_cust")
            preTopic("canal")
            // In Kafka, consumers sharing a group id split the topic's partitions and share
            // committed offsets, so changing this id makes the job act as a new consumer with no
            // saved position.
            groupId("sampleCase_1011")
            // With Kafka's earliest reset, a group that has no committed offset starts from the
            // oldest retained record instead of only new ones; combined with a new group id this
            // replays everything the topic still holds.
            autoOffsetReset("earliest")
            // Given as the string false, not a boolean; with Kafka auto commit off, offsets
            // advance only when the consumer commits them explicitly, so a restart resumes from
            // the last explicit commit.
            enableAutoCommit("false")
            autoCommitIntervalMs("1000")
            // In Kafka the client id only labels this client in broker logs and metrics; it does
            // not change which records are read.
            clientId("TestClientId")
            // A plain integer, while the commit settings above are strings; the DSL receives each
            // value with the type written here.
            fetchSize(100)
            isDeleteNeedBackQuerySwitch(true)
            // Retry count of 1, given as an integer rather than a string.
            producerRetryTimes(1)
            retryTopic("retryTopic")
            retryKey("testKey")
            dtlTopic("dtlTopic")
            // As Kafka's producer batch.size this is a byte count per partition batch, not a
            // record count.
            batchSize(100)
            // As Kafka's linger.ms, the producer waits up to 1 ms for more records before sending
            // a batch that is not yet full.
            lingerMs(1)
            // 33554432 bytes is 32 × 1024 × 1024, i.e. 32 MiB, the total memory a Kafka producer
            // may use for records waiting to be sent; when it is full, sends wait for space.
            bufferMemory(33554432)
            // As a Kafka acks value, -1 is the same as all: a write counts as done only after
            // every in-sync replica has stored it; passed here as a string.
            ack("-1")
        }
    }
    // Two pieces act on each batch here: a jdbc query whose text ends in a #{condition}
    // placeholder, and a condition block whose name matches that placeholder; both get the batch
    // as the first argument of their closures.
    transform {

        // Main lookup query, run against the validate_test source, which is the same source name
        // the load block writes to.
        jdbc {
            dataSource('validate_test')
            // The SQL constant gets the literal text #{condition} appended; nothing in this script
            // replaces that placeholder, so it reaches the DSL unchanged.
            query(NieJianLongCaseSql.测试SQL_4 + "#{condition}")
            // Gathers the pk of every row in the batch into one list, passes it to queryIn with
            // the column name pk, and returns the result under the key where. Example: rows with
            // pk A and B give [where: queryIn(dataSource, 'pk', ['A', 'B'])]. An empty batch
            // passes an empty list. dataSource is not a local variable here, so Groovy looks it up
            // through the closure's owner and delegate.
            queryParams { loadData, context ->
                [where: queryIn(
                        dataSource,
                        "pk",
                        loadData.data.stream().map { row -> row['pk'] }.collect())]
            }

        }

        // Works against a different source, b2b6_test_161_middle, from the main query; its closure
        // turns a batch into a map from SQL text to one parameter map per row.
        condition {
            dataSource('b2b6_test_161_middle')
            // Called with the batch and a context; the map it returns is its only output, because
            // nothing else in the closure is stored outside it.
            sqlWithParams { loadDatas, context ->
                String sql_a = NieJianLongCaseSql.测试SQL_1
                // Groovy's [:] literal creates a LinkedHashMap, so entries keep the order in which
                // they are put.
                def resultMap = [:]
                // Gets one map per input row, with values declared as String.
                List<Map<String, String>> paramsList_A = []
                List<Map<String, String>> paramsList_B = []
                // forEach on the stream visits every row once, and each visit appends exactly one
                // map, so the list length equals the batch's row count, duplicates included.
                loadDatas.data.stream().forEach { rowData ->
                    String pk = rowData['pk']
                    // Lookups use the exact lowercase keys pk and branchid; for map rows, a row
                    // that has only differently cased keys gives null. Declaring these locals as
                    // String makes Groovy convert a non-string value such as a number with
                    // toString, while null stays null.
                    String branchId = rowData['branchid']
                    // Example: a row {pk: '1', branchid: 'B01'} becomes [pk: '1', branchid:
                    // 'B01']; a row without branchid still adds a map, with branchid set to null.
                    paramsList_A.add([pk: pk, branchid: branchId])

                    paramsList_B.add([pk: pk])
                }
                // The key is the SQL text itself, paired with the per-row list. For two rows this
                // gives [SQL_1 text: [[pk: '1', branchid: 'B01'], [pk: '2', branchid: 'B02']]]. An
                // empty batch still gives one entry, whose list is empty.
                resultMap.put(sql_a, paramsList_A)
                // Prints the whole map, including every row's parameters, to standard output on
                // every call, so the output grows with batch size.
                println("print  " + resultMap)
                // Groovy returns a closure's last expression, so this map is the closure's result
                // and must stay the final statement.
                resultMap
            }

        }
    }

    // Target side of the job: one jdbc writer that maps row fields onto columns of a single table.
    load {

        jdbc {
            // Key naming this load step within the schema, in the same way the extractor's key
            // names the source.
            key("写入")
            // Same source name as the transform query, so reading and writing both go through the
            // one configured name validate_test.
            dataSource("validate_test")
            // Target table; its name matches the last segment of the Kafka topic read in the
            // extract block.
            tableName("vw_common_cust")
            // Each call inside names a field by its method name and passes an upper-case column
            // name. No such methods are declared in this script, so Groovy dispatches each call
            // through the closure's delegate. Most pairs are the same word in two cases; a new
            // mapping follows that pattern as one more call above the final return line.
            values {

                /**
                 * 主键
                 */
                pk("PK")

                /**
                 * 客户发送过来的PK
                 */
                fk("FK")

                /**
                 * 行ID
                 */
                lineid("LINEID")

                /**
                 * 创建时间
                 */
                createtime("CREATETIME")

                /**
                 * 客户业务类别
                 */
                custbizcat("CUSTBIZCAT")

                /**
                 * 加载时排序码
                 */
                loadingsortno("LOADINGSORTNO")

                /**
                 * 最后修改时间
                 */
                lastmodifytime("LASTMODIFYTIME")

                /**
                 * 直属机构
                 */
                branchid("BRANCHID")

                /**
                 * 删除标志
                 */
                deleteflag("DELETEFLAG")

                /**
                 * 备注
                 */
                note("NOTE")

                /**
                 * 客户编号
                 */
                custid("CUSTID")

                /**
                 * 客户代码
                 */
                custno("CUSTNO")

                /**
                 * 客户名称
                 */
                custname("CUSTNAME")

                /**
                 * 客户统一信用识别码
                 */
                custidentify("CUSTIDENTIFY")

                /**
                 * 客户缩写
                 */
                custabbreviation("CUSTABBREVIATION")

                /**
                 * 客户助记码
                 */
                custmemorycode("CUSTMEMORYCODE")

                /**
                 * 客户地址
                 */
                custadd("CUSTADD")

                /**
                 * 邮政编码
                 */
                custpostcode("CUSTPOSTCODE")

                /**
                 * 法人或负责人
                 */
                custcorporate("CUSTCORPORATE")

                /**
                 * 中心ID
                 */
                custcenterid("CUSTCENTERID")

                /**
                 * 客户类别
                 */
                custtypeid("CUSTTYPEID")

                /**
                 * 客户类别
                 */
                custtype("CUSTTYPE")

                /**
                 * 联系关系代码
                 */
                relation("RELATION")

                /**
                 * 联系关系名称
                 */
                relationtext("RELATIONTEXT")

                /**
                 * 是否有效
                 */
                is_active("IS_ACTIVE")

                /**
                 * 是否有效名称
                 */
                is_activetext("IS_ACTIVETEXT")

                /**
                 * 客户关键词
                 */
                keyword("KEYWORD")

                /**
                 * 客户关键词缩写
                 */
                keywordabbr("KEYWORDABBR")

                /**
                 * 资质有效期限
                 */
                qualificationdeadline("QUALIFICATIONDEADLINE")

                /**
                 * 经济类型代码
                 */
                economytypeid("ECONOMYTYPEID")

                /**
                 * 经济类型名称
                 */
                economytype("ECONOMYTYPE")

                /**
                 * 合作伙伴类型代码
                 */
                partnertypeid("PARTNERTYPEID")

                /**
                 * 合作伙伴类型名称
                 */
                partnertype("PARTNERTYPE")

                /**
                 * DI计算时清洗系统传送的时间
                 */
                dwlastupdatetime("DWLASTUPDATETIME")

                /**
                 * 纬度
                 */
                latitude("LATITUDE")

                /**
                 * 经度
                 */
                longitude("LONGITUDE")

                /**
                 * 开发时间
                 */
                developmenttime("DEVELOPMENTTIME")

                /**
                 * 经营范围代码
                 */
                businessscopecode("BUSINESSSCOPECODE")

                /**
                 * 经营范围
                 */
                businessscopetext("BUSINESSSCOPETEXT")

                /**
                 * 非经营范围代码
                 */
                nonbusinessscopecode("NONBUSINESSSCOPECODE")

                /**
                 * 非经营范围名称
                 */
                nonbusinessscopetext("NONBUSINESSSCOPETEXT")

                /**
                 * 是否是优惠二批客户
                 */
                ispreferentialcust("ISPREFERENTIALCUST")

                /**
                 * 是否销售
                 */
                issales("ISSALES")

                /**
                 * 是否采购
                 */
                ispurchasing("ISPURCHASING")

                /**
                 * 客户等级代码
                 */
                custlevel("CUSTLEVEL")

                /**
                 * 客户等级名称
                 */
                custleveltext("CUSTLEVELTEXT")

                /**
                 * 批零标识代码
                 */
                batchno("BATCHNO")

                /**
                 * 批零标识名称
                 */
                batchnotext("BATCHNOTEXT")

                /**
                 * 开票备注
                 */
                billingnote("BILLINGNOTE")

                /**
                 * 联系人
                 */
                contactperson("CONTACTPERSON")

                /**
                 * 联系电话
                 */
                contactphone("CONTACTPHONE")

                /**
                 * 行政区域编码
                 */
                territories("TERRITORIES")

                /**
                 * 行政区域名称
                 */
                territoriestext("TERRITORIESTEXT")

                /**
                 * 属地区域编码
                 */
                ownerarea("OWNERAREA")

                /**
                 * 属地区域名称
                 */
                ownerareatext("OWNERAREATEXT")

                /**
                 * 开票类型
                 */
                taxreceipttype("TAXRECEIPTTYPE")

                /**
                 * 是否同意集中采购
                 */
                is_centralizedpurchasing("IS_CENTRALIZEDPURCHASING")

                /**
                 * 价格类型代码
                 */
                pricetypecode("PRICETYPECODE")

                /**
                 * 处方范围
                 */
                prescriptionscope("PRESCRIPTIONSCOPE")

                /**
                 * 处方范围名称
                 */
                prescriptionscopetext("PRESCRIPTIONSCOPETEXT")

                /**
                 * 医疗机构辅助别
                 */
                medicalorgassistcode("MEDICALORGASSISTCODE")

                /**
                 * 是否公立医院
                 */
                is_publichospital("IS_PUBLICHOSPITAL")

                /**
                 * 所属执行部门代码
                 */
                executivedeptid("EXECUTIVEDEPTID")

                /**
                 * 所属执行部门名称
                 */
                executivedept("EXECUTIVEDEPT")

                /**
                 * 是否有进销存系统
                 */
                isarticulated("ISARTICULATED")

                /**
                 * 是否电商平台
                 */
                isecommerce("ISECOMMERCE")

                /**
                 * 实际客户
                 */
                actualcustomer("ACTUALCUSTOMER")

                /**
                 * 是否主要客户
                 */
                is_mgraccofc2("IS_MGRACCOFC2")

                /**
                 * 档案号
                 */
                archiveno("ARCHIVENO")

                /**
                 * 建档日期
                 */
                archiveddate("ARCHIVEDDATE")

                /**
                 * 业务科首次拜访时间
                 */
                businessfirsttime("BUSINESSFIRSTTIME")

                /**
                 * 印刷厂代码
                 */
                printreport("PRINTREPORT")

                /**
                 * 印刷厂名字
                 */
                printreporttext("PRINTREPORTTEXT")

                /**
                 * 票种
                 */
                fristbizformno("FRISTBIZFORMNO")

                /**
                 * 是否电子监管
                 */
                is_electronicmonitoring("IS_ELECTRONICMONITORING")

                /**
                 * 结算方式代码
                 */
                paymenttype("PAYMENTTYPE")

                /**
                 * 结算方式名称
                 */
                paymentname("PAYMENTNAME")

                /**
                 * 信用量
                 */
                salescreditvolume("SALESCREDITVOLUME")

                /**
                 * 信用期
                 */
                salescredittime("SALESCREDITTIME")

                /**
                 * 最长欠款天数
                 */
                longestdebtnumberofdays("LONGESTDEBTNUMBEROFDAYS")

                /**
                 * 帐款责任人
                 */
                debtowner("DEBTOWNER")

                /**
                 * 帐款责任部门
                 */
                debtresponsibilitydepartment("DEBTRESPONSIBILITYDEPARTMENT")

                /**
                 * 客户应收余额
                 */
                accountreceivable("ACCOUNTRECEIVABLE")

                /**
                 * 客户应付余额
                 */
                accountpayable("ACCOUNTPAYABLE")

                /**
                 * 客户预付金额
                 */
                prepaidbal("PREPAIDBAL")

                /**
                 * 客户预收金额
                 */
                advancesrec("ADVANCESREC")

                /**
                 * 已付未收货款额
                 */
                paymentforgoodsonway("PAYMENTFORGOODSONWAY")

                /**
                 * 登记银行承兑额
                 */
                regbankroll("REGBANKROLL")

                /**
                 * 最大应收限额
                 */
                receivablemaxlimit("RECEIVABLEMAXLIMIT")

                /**
                 * 固定预付款金额
                 */
                fixturemoney("FIXTUREMONEY")

                /**
                 * 是否授信
                 */
                iscredit("ISCREDIT")

                /**
                 * 交易结算日
                 */
                clearingday("CLEARINGDAY")

                /**
                 * 发票类型代码（增值税票种）
                 */
                noaccbooktype("NOACCBOOKTYPE")

                /**
                 * 开户银行
                 */
                depositbank("DEPOSITBANK")

                /**
                 * 银行账号
                 */
                bankaccount("BANKACCOUNT")

                /**
                 * 配送方式代码
                 */
                deliverytype("DELIVERYTYPE")

                /**
                 * 配送方式名称
                 */
                deliveryname("DELIVERYNAME")

                /**
                 * 货到地址
                 */
                consigneeadd("CONSIGNEEADD")

                /**
                 * 收货人
                 */
                consignee("CONSIGNEE")

                /**
                 * 收货人联系电话
                 */
                consigneephone("CONSIGNEEPHONE")

                /**
                 * 主送仓库ID
                 */
                mainstoreid("MAINSTOREID")

                /**
                 * 主送仓库代码
                 */
                mainstorecode("MAINSTORECODE")

                /**
                 * 主送仓库名称
                 */
                mainstorename("MAINSTORENAME")

                /**
                 * 登记证送货时限
                 */
                deliverydeadline("DELIVERYDEADLINE")

                /**
                 * 运费结算方式
                 */
                shippingpayment("SHIPPINGPAYMENT")

                /**
                 * 散户配送地址编码
                 */
                distributionaddresscode("DISTRIBUTIONADDRESSCODE")

                /**
                 * 业务员代码
                 */
                businessid("BUSINESSID")

                /**
                 * 业务员名称
                 */
                businessman("BUSINESSMAN")

                /**
                 * 采购员编号
                 */
                purchaserid("PURCHASERID")

                /**
                 * 采购员名称
                 */
                purchaser("PURCHASER")

                /**
                 * 主要联系人代码
                 */
                mainopid("MAINOPID")

                /**
                 * 主要联系人名称
                 */
                mainopname("MAINOPNAME")

                /**
                 * 零晨业务员id
                 */
                salesmanid("SALESMANID")

                /**
                 * 零晨业务员
                 */
                salesman("SALESMAN")

                /**
                 * 虚拟大区经理id
                 */
                bigareamgrid("BIGAREAMGRID")

                /**
                 * 虚拟大区经理姓名
                 */
                bigareamgr("BIGAREAMGR")

                /**
                 * 虚拟区经id
                 */
                areamgrid("AREAMGRID")

                /**
                 * 虚拟区经姓名
                 */
                areamgr("AREAMGR")

                /**
                 * 虚拟组长id
                 */
                ogleaderid("OGLEADERID")

                /**
                 * 虚拟组长姓名
                 */
                ogleader("OGLEADER")

                /**
                 * 导购员id
                 */
                deliverid("DELIVERID")

                /**
                 * 导购员姓名
                 */
                deliver("DELIVER")

                /**
                 * 流向分区编码
                 */
                directionname("DIRECTIONNAME")

                /**
                 * 是否基药
                 */
                is_essentialdrugs("IS_ESSENTIALDRUGS")

                /**
                 * 出库单打印备注
                 */
                prnnote4stkoutbill("PRNNOTE4STKOUTBILL")

                /**
                 * 零售门店地址
                 */
                storeaddr("STOREADDR")

                /**
                 * 采配专员id
                 */
                cpzyid("CPZYID")

                /**
                 * 采配专员姓名
                 */
                cpzy("CPZY")

                /**
                 * 双采采配专员id
                 */
                sccpzyid("SCCPZYID")

                /**
                 * 双采采配专员姓名
                 */
                sccpzy("SCCPZY")

                /**
                 * 版本
                 */
                version("VERSION")

                /**
                 * 区县开票员id
                 */
                qxkpyid("QXKPYID")

                /**
                 * 区县开票员姓名
                 */
                qxkpy("QXKPY")

                /**
                 * 区县业务员id
                 */
                qxywyid("QXYWYID")

                /**
                 * 区县业务员姓名
                 */
                qxywy("QXYWY")

                /**
                 * 区县开票专专id
                 */
                qxkpzzid("QXKPZZID")

                /**
                 * 区县开票专专
                 */
                qxkpzz("QXKPZZ")

                /**
                 * 异常验收代码
                 */
                exceptionalcode("EXCEPTIONALCODE")

                /**
                 * 异常验收名称
                 */
                exceptionalcodetext("EXCEPTIONALCODETEXT")

                /**
                 * 是否有多张代办包库加价授权委托书
                 */
                hasdebitnote("HASDEBITNOTE")

                /**
                 * 专业业务员id
                 */
                zyywyid("ZYYWYID")
                /**
                 * 专业开票员id
                 */
                zykpyid("ZYKPYID")

                /**
                 * 专业业务员姓名
                 */
                zyywyname("ZYYWYNAME")
                /**
                 * 专业开票员姓名
                 */
                zykpyname("ZYKPYNAME")

                /**
                 * 移动电话
                 */
                mobilephone("MOBILEPHONE")

                /**
                 * 开票类型名称
                 */
                taxreceipttypename("TAXRECEIPTTYPENAME")

                /**
                 * 分公司编号
                 */
                branchsuppno("BRANCHSUPPNO")

                /**
                 * 客户目标毛利
                 */
                custtargetgross("CUSTTARGETGROSS")

                /**
                 * 客户应收方式名称
                 */
                receivablewaytext("RECEIVABLEWAYTEXT")

                /**
                 * 客户应收方式代码
                 */
                receivableway("RECEIVABLEWAY")

                /**
                 * 纳税人识别号
                 */
                taxpayeridentify("TAXPAYERIDENTIFY")

                /**
                 * 电子监管类型代码
                 */
                electronicmonitorcode("ELECTRONICMONITORCODE")

                /**
                 * 票据类型代码
                 */
                receipttype("RECEIPTTYPE")

                /**
                 * 票据类型名称
                 */
                receipttypetext("RECEIPTTYPETEXT")

                /**
                 * 省区经理id
                 */
                sqjlid("SQJLID")

                /**
                 * 省区经理姓名
                 */
                sqjlname("SQJLNAME")

                /**
                 * 非药类型代码
                 */
                nonbusinesstype("NONBUSINESSTYPE")

                /**
                 * 分公司非药业务员id
                 */
                myywyid("MYYWYID")

                /**
                 * 分公司非药业务员姓名
                 */
                myywyname("MYYWYNAME")

                /**
                 * 配送时限代码
                 */
                deliverytime("DELIVERYTIME")

                /**
                 * 配送时限名称
                 */
                deliverytimetext("DELIVERYTIMETEXT")

                /**
                 * 回款率
                 */
                returnrate("RETURNRATE")

                /**
                 * 客户业务类型代码
                 */
                custbiztype("CUSTBIZTYPE")

                /**
                 * 客户业务类型
                 */
                custbiztypetext("CUSTBIZTYPETEXT")

                /**
                 * 是否代办加价
                 */
                is_dbaddprice("IS_DBADDPRICE")

                /**
                 * 是否纳入厂家目标管理
                 */
                is_managecontract("IS_MANAGECONTRACT")

                /**
                 * 客户业务等级代码
                 */
                custbuslevel("CUSTBUSLEVEL")

                /**
                 * 客户业务等级
                 */
                custbusleveltext("CUSTBUSLEVELTEXT")

                /**
                 * 可销信用期
                 */
                consignmentcredittime("CONSIGNMENTCREDITTIME")

                /**
                 * 是否货款直付
                 */
                is_payment("IS_PAYMENT")

                /**
                 * 附件ID
                 */
                attachment_id("ATTACHMENT_ID")

                /**
                 * 国控占比
                 */
                gkzb_rate("GKZB_RATE")

                /**
                 * 是否国控大商
                 */
                is_gkds("IS_GKDS")

                /**
                 * 中间商
                 */
                middleman("MIDDLEMAN")

                /**
                 * 年销售占比
                 */
                annualsalesrate("ANNUALSALESRATE")

                /**
                 * 期间销售占比
                 */
                periodicrate("PERIODICRATE")

                /**
                 * 票据备案编码
                 */
                nondosageformno("NONDOSAGEFORMNO")

                /**
                 * 票据备案名称
                 */
                nondosageformnotext("NONDOSAGEFORMNOTEXT")

                /**
                 * 电小二联系人
                 */
                dywtrcontactperson("DYWTRCONTACTPERSON")

                /**
                 * 电小二联系电话
                 */
                dywtrcontactphone("DYWTRCONTACTPHONE")

                /**
                 * 电小二身份证号
                 */
                dywtridcardnumber("DYWTRIDCARDNUMBER")

                /**
                 * 经营方式代码
                 */
                custsaletype("CUSTSALETYPE")

                /**
                 * 经营方式名称
                 */
                custsaletypename("CUSTSALETYPENAME")

                /**
                 * 非药经营商品功效
                 */
                nondrugefficacy("NONDRUGEFFICACY")

                /**
                 * 非药经营商品功效名称
                 */
                nondrugefficacytext("NONDRUGEFFICACYTEXT")

                /**
                 * 区县业务专专id
                 */
                qxywzzid("QXYWZZID")

                /**
                 * 区县业务专专姓名
                 */
                qxywzzname("QXYWZZNAME")

                /**
                 * 医院业务员id
                 */
                yyywyid("YYYWYID")

                /**
                 * 医院业务员姓名
                 */
                yyywyname("YYYWYNAME")

                /**
                 * 医院开票员id
                 */
                yykpyid("YYKPYID")

                /**
                 * 医院开票员姓名
                 */
                yykpyname("YYKPYNAME")

                /**
                 * 固定定金开始日期
                 */
                fixturestartdate("FIXTURESTARTDATE")

                /**
                 * 固定定金结束日期
                 */
                fixtureenddate("FIXTUREENDDATE")

                /**
                 * 日常返利计算方式
                 */
                regularpayment("REGULARPAYMENT")

                /**
                 * 日常返利操作时间
                 */
                regularhkzcts("REGULARHKZCTS")

                /**
                 * 日常返利支付时间
                 */
                regularhkzdts("REGULARHKZDTS")

                /**
                 * 日常返利账期
                 */
                regularcredittime("REGULARCREDITTIME")

                /**
                 * 供应商类型代码
                 */
                suppliertype("SUPPLIERTYPE")

                /**
                 * 供应商类型名称
                 */
                suppliertypename("SUPPLIERTYPENAME")

                /**
                 * 商业分类代码
                 */
                collectionclasses("COLLECTIONCLASSES")

                /**
                 * 商业分类名称
                 */
                collectionclassestext("COLLECTIONCLASSESTEXT")

                /**
                 * 客户业务类别名称
                 */
                custbizcattext("CUSTBIZCATTEXT")

                /**
                 * 电子开票员id
                 */
                dzswkpyid("DZSWKPYID")

                /**
                 * 电子开票员名称
                 */
                dzswkpyname("DZSWKPYNAME")

                /**
                 * 重点零业务员id
                 */
                zdlywyid("ZDLYWYID")

                /**
                 * 重点零业务员姓名
                 */
                zdlywyname("ZDLYWYNAME")

                /**
                 * 第二联系人
                 */
                note2("NOTE2")

                /**
                 * 采购主管id
                 */
                cgzgid("CGZGID")

                /**
                 * 采购主管名称
                 */
                cgzgname("CGZGNAME")

                /**
                 * 账期调整期数
                 */
                credittimeadjustnum("CREDITTIMEADJUSTNUM")

                /**
                 * 结算单元代码
                 */
                budgetunit("BUDGETUNIT")

                /**
                 * 药房评级代码
                 */
                pharmacygrade("PHARMACYGRADE")

                /**
                 * 药房评级
                 */
                pharmacygradetext("PHARMACYGRADETEXT")

                /**
                 * 结算单元名称
                 */
                budgetunitcode("BUDGETUNITCODE")

                /**
                 * 是否存在对公账户
                 */
                ishaspubaccount("ISHASPUBACCOUNT")

                /**
                 * 送货周期代码
                 */
                deliverycycle("DELIVERYCYCLE")

                /**
                 * 送货周期名称
                 */
                deliverycycletext("DELIVERYCYCLETEXT")

                /**
                 * 审核范围
                 */
                approvalrange("APPROVALRANGE")

                /**
                 * 用药习惯编码
                 */
                groupzgbm("GROUPZGBM")

                /**
                 * 用药习惯
                 */
                groupzgbmtext("GROUPZGBMTEXT")

                /**
                 * 预付款费用
                 */
                prepaidcharge("PREPAIDCHARGE")

                /**
                 * 预付款支付日期
                 */
                prepaidpaymentdays("PREPAIDPAYMENTDAYS")

                /**
                 * 联营企业
                 */
                relatedcompany("RELATEDCOMPANY")

                /**
                 * 区域性连锁客户代码
                 */
                districusttype("DISTRICUSTTYPE")

                /**
                 * 区域性连锁客户名称
                 */
                districusttypename("DISTRICUSTTYPENAME")

                /**
                 * 联系企业
                 */
                relatedenterprise("RELATEDENTERPRISE")

                /**
                 * 代办加价率
                 */
                dbaddpricerate("DBADDPRICERATE")

                /**
                 * 部门经理id
                 */
                bmjlid("BMJLID")

                /**
                 * 部门经理姓名
                 */
                bmjlname("BMJLNAME")

                /**
                 * 省编码
                 */
                provincecode("PROVINCECODE")

                /**
                 * 市编码
                 */
                citycode("CITYCODE")

                /**
                 * 县区编码
                 */
                cantoncode("CANTONCODE")

                /**
                 * 乡镇编码
                 */
                streetcode("STREETCODE")
                // The explicit return makes this call's result the closure's value, just as it
                // would be without return; any mapping placed after it would never run, so new
                // fields belong above this line.
                return tagtype("TAGTYPE")
            }

        }
    }



}
