/*
 * Converts by way of Celsius: the source unit is turned into Celsius, then Celsius into the target
 * unit.
 */
package app.util;

/**
 * Converts temperatures between the units "C", "F" and "K".
 */
public final class TemperatureConverter {
    private TemperatureConverter() {
    }

    public static float convertTemperature(float value, String from, String to) {
        float celsius;
        switch (from) {
            case "F": celsius = (value - 32f) * 5f / 9f; break;
            case "K": celsius = value - 273.15f; break;
            // Any unit other than F or K, on either side, is treated as Celsius.
            default: celsius = value; break;
        }
        switch (to) {
            case "F": return celsius * 9f / 5f + 32f;
            case "K": return celsius + 273.15f;
            default: return celsius;
        }
    }
}
