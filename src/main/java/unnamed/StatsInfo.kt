/*
 * Mutable data holder for statistics settings, with a default for every field.
 */
package unnamed

class StatsInfo {
    var enabled: Boolean = true
    var count: Int = 1
    var name: String = ""
    var url: String? = ""
    var content: String? = ""
    var extra: String? = ""
    var message: String? = ""
}
