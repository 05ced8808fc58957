package com.dalrevik.apimodels;

/**
 * Same reply as CheckPhoneNumResponse: error flag, description and the profile.
 */
public class SubmitCode extends CheckPhoneNumResponse {
}
