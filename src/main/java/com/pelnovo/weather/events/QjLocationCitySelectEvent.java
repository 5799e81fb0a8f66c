/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.pelnovo.weather.events;

public class QjLocationCitySelectEvent {
}
