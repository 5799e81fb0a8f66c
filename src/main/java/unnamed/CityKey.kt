/*
 * Holds an area code and a city name as a mutable key that compares by value.
 */
package unnamed

data class CityKey(var areaCode: String, var cityName: String)
