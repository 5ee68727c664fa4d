/*
 * Renders one of six account and profile screens, chosen by the index fixed at construction, and
 * passes the stored navController into every action object it builds. Indices 0 and 2 build their
 * screens from actions alone. Index 1 first gets a MyAccountViewModel from the ViewModelStoreOwner
 * returned by k4.a.a. Indices 3, 4 and every other value get a ProfileViewModel. That view model
 * comes from the parent route's back stack entry when the destination has a parent route and that
 * entry's lifecycle state is not DESTROYED, and otherwise from the owner returned by k4.a.a. The
 * three ProfileViewModel branches repeat the same lookup and differ only in their action numbers
 * and the screen they call.
 */
package app.navigation6

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel

import app.di.ViewModelActionReference

import ld.g0_2

import m0.k_2

import app.ui.nav.l_2
import app.ui.nav.r_2

import qc.c_2

import app.player.callbacks.e_2
import app.player.callbacks.o_2

import tv.accedo.elevate.feature.myaccount.MyAccountViewModel
import tv.accedo.elevate.feature.profile.ProfileViewModel

import uc.f_2

import x7.b_2

/**
 * Composable content for the account and profile destinations; [index] selects which one is shown.
 */
class ProfileNavContent(val navController: r_2, val index: Int) : (o_2, l_2, k_2, Int) -> Unit {

    /**
     * The entry is read only by the three ProfileViewModel branches, to find the parent route and
     * to decide whether the parent entry must be looked up again.
     */
    override fun invoke(scope: o_2, entry: l_2, composer: k_2, changed: Int) {
        // Indices 0 to 4 pick fixed screens, and any other value, negative ones included, falls to
        // the else branch. For example, index -1 shows ProfileCard with
        // ViewModelActionReference(navController, 7).
        when (index) {
            // Like index 2, this branch needs no view model and passes the composer on without
            // casting it.
            0 -> f_2.AccountMenu(ViewModelActionReference(navController, 3), NavigateAction(navController, 0), composer, 0)
            1 -> {
                // The cast throws ClassCastException if the composer passed in is not an m0.o_2,
                // and every branch that creates a view model depends on it.
                val composerImpl = composer as m0.o_2
                composerImpl.T(1890788296)
                // A null owner stops composition with IllegalStateException instead of creating a
                // view model with no store.
                val owner = k4.a.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
                // The factory is built from the same owner that P2 receives three lines later.
                val factory = g0_2.n1(owner, composerImpl)
                composerImpl.T(1729797275)
                // Owners that implement HasDefaultViewModelProviderFactory supply their own
                // creation extras, and all other owners fall back to j4.a.b.
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else j4.a.b
                val viewModel = mh.a.P2(MyAccountViewModel::class.java, owner, null, factory, extras, composerImpl)
                // Each of the two T calls above is matched by one s(false) call here, and both
                // come before MyAccountRoute is called.
                composerImpl.s(false)
                composerImpl.s(false)
                // Three actions share the one navController: NavigateAction 1,
                // ViewModelActionReference 4 and NavigateAction 2.
                g0_2.MyAccountRoute(
                    viewModel as MyAccountViewModel, NavigateAction(navController, 1), ViewModelActionReference(navController, 4),
                    NavigateAction(navController, 2), composerImpl, 8
                )
            }
            // Only this branch uses NavigateAction(navController, 3). Branch 0 uses
            // ViewModelActionReference with the same number 3, which is a different action type.
            2 -> c_2.LoadingScreen(NavigateAction(navController, 3), composer, 0)
            3 -> {
                val action = ViewModelActionReference(navController, 5)
                val composerImpl = composer as m0.o_2
                composerImpl.T(-781306728)
                // If entry.b or its parent is null, parentRoute is null, and the view model comes
                // from the owner returned by k4.a.a rather than from a parent entry.
                val parentRoute = entry.b?.parent?.route
                composerImpl.T(1331786769)
                // Scope the view model to the parent graph's entry when the destination has a parent route
                val viewModel: ViewModel = if (parentRoute == null) {
                    composerImpl.T(1890788296)
                    val owner = k4.a.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
                    val factory1 = g0_2.n1(owner, composerImpl)
                    composerImpl.T(1729797275)
                    val extras1 = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else j4.a.b
                    val vm = mh.a.P2(ProfileViewModel::class.java, owner, null, factory1, extras1, composerImpl)
                    e_2.C(composerImpl, false, false, false, false)
                    vm
                } else {
                    composerImpl.s(false)
                    composerImpl.T(1157296644)
                    val entryChanged = composerImpl.g(entry)
                    val value = composerImpl.J()
                    // navController.h(parentRoute) runs only when composerImpl.g(entry) is true or
                    // J() returns the j9.c_2.o value, and its result is handed to e0. In every
                    // other case, the value returned by J is used as it is and navController is
                    // not asked again.
                    val backStackEntry = if (entryChanged || value === j9.c_2.o) {
                        val e = navController.h(parentRoute)
                        composerImpl.e0(e)
                        e
                    } else value
                    composerImpl.s(false)

                    // This cast throws ClassCastException if the value kept from an earlier call
                    // is not an l_2.
                    val parentEntry = backStackEntry as l_2
                    // The i.d value is compared with Lifecycle.State.DESTROYED. A destroyed parent
                    // entry is not used as the store, so the view model is then taken from the
                    // owner returned by k4.a.a, just as when there is no parent route.
                    val scopedViewModel = if (parentEntry.i.d != Lifecycle.State.DESTROYED) {
                        composerImpl.T(1246367046)
                        composerImpl.T(1890788296)
                        val factory2 = g0_2.n1(parentEntry, composerImpl)
                        composerImpl.T(1729797275)
                        // This reads the parent entry's default creation extras directly, without
                        // the HasDefaultViewModelProviderFactory check that the owner lookups
                        // make.
                        val vm2 = mh.a.P2(ProfileViewModel::class.java, parentEntry, null, factory2, parentEntry.defaultViewModelCreationExtras, composerImpl)
                        b_2.h(composerImpl, false, false, false)
                        vm2
                    } else {
                        composerImpl.T(1246367110)
                        composerImpl.T(1890788296)
                        // This owner lookup is the same as the one in the no-parent path, so the
                        // same IllegalStateException applies when it returns null.
                        val storeEntry = k4.a.a(composerImpl)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
                        val factory3 = g0_2.n1(storeEntry, composerImpl)
                        composerImpl.T(1729797275)
                        val extras3 = if (storeEntry is HasDefaultViewModelProviderFactory) storeEntry.defaultViewModelCreationExtras else j4.a.b
                        val vm3 = mh.a.P2(ProfileViewModel::class.java, storeEntry, null, factory3, extras3, composerImpl)
                        b_2.h(composerImpl, false, false, false)
                        vm3
                    }
                    composerImpl.s(false)
                    scopedViewModel
                }
                // The same action number 5 is passed twice, once as a ViewModelActionReference and
                // once as a NavigateAction.
                c_2.ProfileRoute(action, viewModel as ProfileViewModel, NavigateAction(navController, 5), composerImpl, 64)
            }
            4 -> {
                // Index 4 repeats index 3's lookup step for step, using action number 6 and the
                // edit screen instead.
                val action = ViewModelActionReference(navController, 6)
                val composerImpl = composer as m0.o_2
                composerImpl.T(-781306728)
                val parentRoute = entry.b?.parent?.route
                composerImpl.T(1331786769)
                // Scope the view model to the parent graph's entry when the destination has a parent route
                val viewModel: ViewModel = if (parentRoute == null) {
                    composerImpl.T(1890788296)
                    val owner = k4.a.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
                    val factory4 = g0_2.n1(owner, composerImpl)
                    composerImpl.T(1729797275)
                    val extras4 = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else j4.a.b
                    val vm4 = mh.a.P2(ProfileViewModel::class.java, owner, null, factory4, extras4, composerImpl)
                    e_2.C(composerImpl, false, false, false, false)
                    vm4
                } else {
                    composerImpl.s(false)
                    composerImpl.T(1157296644)
                    val entryChanged = composerImpl.g(entry)
                    val value = composerImpl.J()
                    // The parent entry is looked up again under the same condition as in index 3,
                    // so h is not called on every pass.
                    val backStackEntry = if (entryChanged || value === j9.c_2.o) {
                        val e = navController.h(parentRoute)
                        composerImpl.e0(e)
                        e
                    } else value
                    composerImpl.s(false)
                    val parentEntry = backStackEntry as l_2
                    // As in index 3, a DESTROYED parent entry sends the lookup to the owner from
                    // k4.a.a.
                    val scopedViewModel = if (parentEntry.i.d != Lifecycle.State.DESTROYED) {
                        composerImpl.T(1246367046)
                        composerImpl.T(1890788296)
                        val factory5 = g0_2.n1(parentEntry, composerImpl)
                        composerImpl.T(1729797275)
                        val vm5 = mh.a.P2(ProfileViewModel::class.java, parentEntry, null, factory5, parentEntry.defaultViewModelCreationExtras, composerImpl)
                        b_2.h(composerImpl, false, false, false)
                        vm5
                    } else {
                        composerImpl.T(1246367110)
                        composerImpl.T(1890788296)
                        val owner = k4.a.a(composerImpl)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
                        val factory6 = g0_2.n1(owner, composerImpl)
                        composerImpl.T(1729797275)
                        val extras6 = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else j4.a.b
                        val vm6 = mh.a.P2(ProfileViewModel::class.java, owner, null, factory6, extras6, composerImpl)
                        b_2.h(composerImpl, false, false, false)
                        vm6
                    }
                    composerImpl.s(false)
                    scopedViewModel
                }
                // ProfileEditRoute gets action number 6 as both a ViewModelActionReference and a
                // NavigateAction.
                f_2.ProfileEditRoute(action, viewModel as ProfileViewModel, NavigateAction(navController, 6), composerImpl, 64)
            }
            else -> {
                // Action number 7 is fixed and does not follow the index value, so indices 5, 12
                // and -3 all build the same action.
                val action = ViewModelActionReference(navController, 7)
                val composerImpl = composer as m0.o_2
                composerImpl.T(-781306728)
                // A missing destination or parent here again leads to the owner from k4.a.a, with
                // the same exception if that returns null.
                val parentRoute = entry.b?.parent?.route
                composerImpl.T(1331786769)
                // Scope the view model to the parent graph's entry when the destination has a parent route
                val viewModel: ViewModel = if (parentRoute == null) {
                    composerImpl.T(1890788296)
                    val owner = k4.a.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
                    val factory7 = g0_2.n1(owner, composerImpl)
                    composerImpl.T(1729797275)
                    val extras7 = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else j4.a.b
                    val vm7 = mh.a.P2(ProfileViewModel::class.java, owner, null, factory7, extras7, composerImpl)
                    e_2.C(composerImpl, false, false, false, false)
                    vm7
                } else {
                    composerImpl.s(false)
                    composerImpl.T(1157296644)
                    val entryChanged = composerImpl.g(entry)
                    val value = composerImpl.J()
                    // The cached parent entry is reused unless g reports a change or J returns
                    // j9.c_2.o, matching the other two profile branches.
                    val backStackEntry = if (entryChanged || value === j9.c_2.o) {
                        val e = navController.h(parentRoute)
                        composerImpl.e0(e)
                        e
                    } else value
                    composerImpl.s(false)
                    val parentEntry = backStackEntry as l_2
                    // A parent entry in the DESTROYED state is skipped, and the fallback below
                    // uses the owner from k4.a.a.
                    val scopedViewModel = if (parentEntry.i.d != Lifecycle.State.DESTROYED) {
                        composerImpl.T(1246367046)
                        composerImpl.T(1890788296)
                        val factory8 = g0_2.n1(parentEntry, composerImpl)
                        composerImpl.T(1729797275)
                        val vm8 = mh.a.P2(ProfileViewModel::class.java, parentEntry, null, factory8, parentEntry.defaultViewModelCreationExtras, composerImpl)
                        b_2.h(composerImpl, false, false, false)
                        vm8
                    } else {
                        composerImpl.T(1246367110)
                        composerImpl.T(1890788296)
                        val storeEntry = k4.a.a(composerImpl)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
                        val factory9 = g0_2.n1(storeEntry, composerImpl)
                        composerImpl.T(1729797275)
                        val extras9 = if (storeEntry is HasDefaultViewModelProviderFactory) storeEntry.defaultViewModelCreationExtras else j4.a.b
                        val vm9 = mh.a.P2(ProfileViewModel::class.java, storeEntry, null, factory9, extras9, composerImpl)
                        b_2.h(composerImpl, false, false, false)
                        vm9
                    }
                    composerImpl.s(false)
                    scopedViewModel
                }
                // Unlike ProfileRoute and ProfileEditRoute, ProfileCard gets only the
                // ViewModelActionReference and no NavigateAction.
                g0_2.ProfileCard(action, viewModel as ProfileViewModel, composerImpl, 64)
            }
        }
    }
}
