package com.eldavia.kenomaster.billing;

/**
 * Provides BillingManager
 */
public interface BillingProvider {

    /**
     * Gives billing callers access to the shared BillingManager.
     */
    BillingManager getBillingManager();
}
