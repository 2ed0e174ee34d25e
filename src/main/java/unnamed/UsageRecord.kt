package unnamed

/**
 * UsageStats 存在 MMKV 里的使用次数（fastjson 读写，需要无参构造）。
 */
class UsageRecord {
    var todayCount: Int = 0
    var totalCount: Int = 0
    var lastTime: Long = 0L
}
