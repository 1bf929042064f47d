package unnamed

/**
 * Mobile number prefixes, for the withdraw screen's list of users who withdrew.
 */
object PhoneNumbers {
    val prefixes = listOf("130", "131", "132", "135", "136", "137", "138", "139", "150", "151", "152", "158", "159", "176", "177", "186", "187", "188", "189")
}
