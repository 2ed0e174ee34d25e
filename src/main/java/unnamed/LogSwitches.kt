/*
 * Holds thirteen mutable on/off flags, all off by default, and enableDefaults switches a fixed
 * four of them on in place.
 */
package unnamed

data class LogSwitches(
 var firstSwitch: Boolean = false,
 var secondSwitch: Boolean = false,
 var thirdSwitch: Boolean = false,
 var fourthSwitch: Boolean = false,
 var fifthSwitch: Boolean = false,
 var sixthSwitch: Boolean = false,
 var seventhSwitch: Boolean = false,
 var eighthSwitch: Boolean = false,
 var ninthSwitch: Boolean = false,
 var tenthSwitch: Boolean = false,
 var eleventhSwitch: Boolean = false,
 var twelfthSwitch: Boolean = false,
 var thirteenthSwitch: Boolean = false
) {
    // Turns on the first, fifth, sixth and seventh switches.
    fun enableDefaults() {
        // Switches not named here keep their current values, so flags that are already on are
        // never reset.
        firstSwitch = true
        fifthSwitch = true
        sixthSwitch = true
        seventhSwitch = true
    }
}
