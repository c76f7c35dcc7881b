// Stand-in for the platform SDK: no run needs its fields, so it has none.
package com.tuya.smart.sdk.bean;

public class GroupBean {
}
