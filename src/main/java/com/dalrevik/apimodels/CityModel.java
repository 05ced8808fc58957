/*
 * Reply carrying only ApiError's error flag and description.
 */
package com.dalrevik.apimodels;

public class CityModel extends ApiError {
}
