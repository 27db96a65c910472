/*
 * Declares the single accessor through which implementers hand out their BillingManager.
 */
package com.eldavia.kenomaster.billing;

import com.eldavia.kenomaster.BillingManager;

/**
 * Provides BillingManager
 */
public interface BillingProvider {

    BillingManager getBillingManager();
}
