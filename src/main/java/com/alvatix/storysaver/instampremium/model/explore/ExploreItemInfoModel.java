/*
 * Serializable type with no fields, so Gson fills nothing into it.
 */
package com.alvatix.storysaver.instampremium.model.explore;

import java.io.Serializable;

public class ExploreItemInfoModel implements Serializable {
}
