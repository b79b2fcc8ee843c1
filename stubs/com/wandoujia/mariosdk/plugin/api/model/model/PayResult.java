// Stand-in for the Wandoujia game SDK: the result of a payment.
package com.wandoujia.mariosdk.plugin.api.model.model;

public class PayResult {
}
