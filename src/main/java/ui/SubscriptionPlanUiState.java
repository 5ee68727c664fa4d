/*
 * Immutable holder of subscription plans with value semantics. equals compares the lists with
 * Intrinsics.areEqual, hashCode uses the list's hash, and toString prints the list.
 */
package ui;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.collections.immutable.ImmutableList;

public final class SubscriptionPlanUiState {
    public final ImmutableList subscriptionPlans;

    public SubscriptionPlanUiState(ImmutableList subscriptionPlans) {
        this.subscriptionPlans = subscriptionPlans;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionPlanUiState)) {
            return false;
        }
        SubscriptionPlanUiState subscriptionPlanUiState = (SubscriptionPlanUiState) obj;
        // areEqual accepts null on either side, so two states with null lists compare equal.
        return Intrinsics.areEqual(this.subscriptionPlans, subscriptionPlanUiState.subscriptionPlans);
    }

    @Override
    public final int hashCode() {
        // Equal lists give equal hashes, so equal states hash alike.
        return this.subscriptionPlans.hashCode();
    }

    @Override
    public final String toString() {
        return "SubscriptionPlanUiState(subscriptionPlans=" + this.subscriptionPlans + ')';
    }
}
