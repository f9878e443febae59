package com.quasavan.weatherapp.model;

import java.io.Serializable;

/**
 * Element type of the forecastStatisticsList fields of DivisionForecast and SubDivisionForecast.
 * Nothing reads its members yet.
 */
public class ForecastStatistics implements Serializable {
}
