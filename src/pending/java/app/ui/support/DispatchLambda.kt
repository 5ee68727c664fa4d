/*
 * Packs many unrelated zero-argument actions into one class, where the kind fixed at construction
 * picks the branch and the three untyped args are cast to whatever that branch expects. invoke
 * handles kinds 0, 1, 2, 5, 6 and 7 itself, sends 8, 9 and 10 to invokeList and every other kind
 * to invokeUnit, returning Unit for those. The args given at construction must match the casts of
 * the selected branch, or invocation throws ClassCastException.
 */
package app.ui.support

import app.ui.support.c_2
import app.ui.support.h0_2
import app.ui.support.i_2
import app.ui.support.o_2
import android.os.CancellationSignal
import android.view.View
import ui.pinentry.a1_2
import m0.c1_2
import m0.g3_2
import app.navigation5.NavigationDefaults
import od.z1_2
import t1.o0_2
import tv.accedo.elevate.app.ui.main.MainScreenViewModel
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.account.ProfileType
import tv.accedo.elevate.domain.model.cms.AvatarImageItem
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem
import tv.accedo.elevate.feature.profile.ProfileViewModel
import u1.u2_2
import java.io.ByteArrayInputStream
import java.lang.reflect.Type
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    val arg1: Any?,
    val kind: Int,
    val arg2: Any?,
    val arg3: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Builds a kind 10 instance with the arguments reordered: activeProfile becomes arg1 and model
     * arg2, which is how the else branch of invokeList casts them.
     */
    constructor(model: MainScreenViewModel, activeProfile: c1_2<*>, authState: c1_2<*>) :
            this(activeProfile, 10, model, authState)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kind 0 unwraps the focus state value, builds an a1_2 from the state's c.e value
                // and that focus value, and returns an o_2 combining them with arg3.
                val focusManager = (arg1 as g3_2<*>).value as i_2
                val state = arg2 as h0_2
                val indexMap = a1_2(state.c.e.value as kd.g_2, focusManager)
                return o_2(state, focusManager, arg3 as c_2, indexMap)
            }
            1 -> return d0.r_2(
                (arg1 as g3_2<*>).value as Function4<Any?, Any?, Any?, Any?, Unit>,
                (arg2 as g3_2<*>).value as ((Any?) -> Any?)?,
                ((arg3 as () -> Any?).invoke() as Number).toInt(),
            )
            2 -> {
                val responder = arg1 as e0.l_2
                val resolveRect = e0.l_2.u0(
                    responder,
                    arg2 as r1.q_2,
                    arg3 as () -> Any?,
                )
                // A null rect from u0 leaves nothing to bring into view, and the branch returns
                // null.
                if (resolveRect != null) {
                    val node = responder.T as w.r_2
                    // An a0 equal to 0L is treated as the not-yet-placed case and fails with an
                    // exception instead of computing an offset from it.
                    if (o2.k_2.a(node.a0, 0L)) {
                        throw IllegalStateException(
                            "Expected BringIntoViewRequester to not be used before parents are placed.",
                        )
                    }
                    val offset = node.x0(node.a0, resolveRect)
                    // The rect is shifted by the negated offset components: if d1.c_2.c and
                    // d1.c_2.d read 10 and 4, resolveRect.d receives qc.c_2.N(-10, -4).
                    return resolveRect.d(qc.c_2.N(-d1.c_2.c(offset), -d1.c_2.d(offset)))
                }
                return null
            }
            3 -> { invokeUnit(); return Unit }
            4 -> { invokeUnit(); return Unit }
            5 -> return (arg1 as io.sentry.android.sqlite.b_2).a.g0(arg2 as c7.h_2, arg3 as CancellationSignal?)
            6 -> {
                // Kind 6 maps a supertype to its Java Type; non-class supertypes and classes that
                // z1_2.k cannot resolve both throw qc.i_2.
                val type = (arg1 as jf.z_2).t0().e()
                if (type !is ud.g_2) {
                    throw qc.i_2("Supertype not a class: $type", 1)
                }
                val clazz = z1_2.k(type)
                    ?: throw qc.i_2("Unsupported superclass of ${arg2 as od.v_2?}: $type", 1)
                val reflectJavaClass = (arg3 as od.y_2).b
                // A direct superclass match uses genericSuperclass; otherwise the class is looked
                // up among the interfaces, and because Java reflection lists interfaces and
                // genericInterfaces in the same order, the found index selects the matching
                // generic interface.
                val genericType: Type = if (reflectJavaClass.superclass == clazz) {
                    reflectJavaClass.genericSuperclass
                } else {
                    val index = gd.a.N1(reflectJavaClass.interfaces, clazz)
                    if (index < 0) {
                        throw qc.i_2("No superclass of ${arg2 as od.v_2?} in Java reflection for $type", 1)
                    }
                    reflectJavaClass.genericInterfaces[index]
                }
                return genericType
            }
            7 -> {
                val helper = arg1 as te.z_2
                return (helper as te.c_2).a(
                    arg2 as ByteArrayInputStream,
                    (arg3 as hf.p_2).b.a.p,
                )
            }
            8 -> return invokeList()
            9 -> return invokeList()
            10 -> return invokeList()
            11 -> { invokeUnit(); return Unit }
            else -> { invokeUnit(); return Unit }
        }
    }

    /**
     * Runs the side-effect branches; it is reached from invoke for kinds 3, 4 and 11, and any kind
     * outside 0 to 11 falls to the avatar update in the else branch.
     */
    fun invokeUnit() {
        when (kind) {
            3 -> {
                val delegate = arg1 as t1.h0_2
                val owner = delegate.a0
                // Kind 3 first resets owner.j, then for each child moves the delegate's i into g,
                // sets i to Int.MAX_VALUE as a marker, and advances any j of 2 to 3.
                owner.j = 0
                val all = owner.a_2.J()
                val size = all.c
                if (size > 0) {
                    val content = all.a_2
                    var i = 0
                    do {
                        val measurePassDelegate = (content[i] as androidx.compose.ui.node.a).s().p!!
                        measurePassDelegate.g = measurePassDelegate.i
                        measurePassDelegate.i = Int.MAX_VALUE
                        if (measurePassDelegate.j == 2) {
                            measurePassDelegate.j = 3
                        }
                    } while (++i < size)
                }
                // r is called with Q before the b() call and with R after all follow-up work,
                // bracketing this pass.
                delegate.r(v0.m_2.Q)
                val lookahead = delegate.v().l0
                if (lookahead != null) {
                    // While b() runs, every child coordinator's g flag mirrors the lookahead's g;
                    // the second loop sets each back to false afterwards.
                    val anyChanged = lookahead.g
                    val children = (arg3 as t1.k0_2).a_2.o()
                    val count = children.size
                    var i = 0
                    while (i < count) {
                        val nodeCoordinator = (children[i] as androidx.compose.ui.node.a).a0_3.c.z0()
                        if (nodeCoordinator != null) {
                            nodeCoordinator.g = anyChanged
                        }
                        i++
                    }
                }
                (arg2 as o0_2).l0().b()
                if (delegate.v().l0 != null) {
                    val children = (arg3 as t1.k0_2).a_2.o()
                    val count = children.size
                    var i = 0
                    while (i < count) {
                        val nodeCoordinator = (children[i] as androidx.compose.ui.node.a).a0_3.c.z0()
                        nodeCoordinator?.g = false
                        i++
                    }
                }
                val all2 = delegate.a0.a_2.J()
                val size2 = all2.c
                if (size2 > 0) {
                    val content2 = all2.a_2
                    var j = 0
                    do {
                        val measurePassDelegate = (content2[j] as androidx.compose.ui.node.a).s().p!!
                        val prev = measurePassDelegate.g
                        val next = measurePassDelegate.i
                        // A delegate whose i is still Int.MAX_VALUE received no new value during
                        // b(); if it had one before (say g was 2) j0() is called, while one that
                        // already held Int.MAX_VALUE is left alone.
                        if (prev != next && next == Int.MAX_VALUE) {
                            measurePassDelegate.j0()
                        }
                        j++
                    } while (j < size2)
                }
                delegate.r(v0.m_2.R)
            }
            4 -> {
                val view: View = arg1 as u1.a
                // Kind 4 removes both the attach-state listener from the view and the u2_2
                // listener from the collection returned by ha.a.k(view).
                view.removeOnAttachStateChangeListener(arg2 as androidx.appcompat.view.menu.f_2)
                val listener = arg3 as u2_2
                ha.a.k(view).a.remove(listener)
            }
            11 -> {
                val onValueChange = arg1 as (Any?, Any?) -> Any?
                val textField = arg2 as c1_2<*>
                // static read only; the value itself is not used
                rj.a.a
                val text = textField.value as h2.y_2
                val textField2 = arg3 as c1_2<*>
                val text2 = textField2.value as h2.y_2
                // Kind 11 passes the a.a of both current text values to the callback and discards
                // its result.
                onValueChange(text.a.a, text2.a.a)
            }
            else -> {
                val viewModel = arg1 as ProfileViewModel
                val avatar = arg2 as AvatarImageItem
                // The compareAndSet loop retries on the newer value whenever the value changed
                // between read and write, so fields changed in between are kept and only avatar is
                // replaced.
                while (true) {
                    val flow = viewModel.avatarImage
                    val previous = flow.value
                    if (flow.compareAndSet(previous, previous.copy(avatar = avatar))) {
                        break
                    }
                }
                (arg3 as () -> Any?).invoke()
            }
        }
    }

    fun invokeList(): List<Any?> {
        when (kind) {
            8 -> {
                // Kind 8 returns the input certificates unchanged when b is null or w0 returns
                // null; every element is then cast to X509Certificate, which throws on any other
                // certificate type.
                val certPinner = (arg1 as ig.g_2).b
                return (
                    certPinner?.w0(arg3 as String, arg2 as List<Certificate>)
                        ?: (arg2 as List<Certificate>)
                    ).map { it as X509Certificate }
            }
            9 -> {
                val certPinner = (arg1 as ig.g_2).b!!
                val list = (arg2 as ig.q_2).a()
                return certPinner.w0((arg3 as ig.a).i.d, list)
            }
            else -> {
                val viewModel = arg2 as MainScreenViewModel
                val activeProfile = (arg1 as g3_2<*>).value as Profile
                val isUserSignedIn = (arg3 as g3_2<*>).value as AuthState
                val startingRoute = viewModel.topLevelNavigationItems()
                val itemsForUser = arrayListOf<TopLevelNavigationItem>()
                for (item in startingRoute) {
                    // An item is kept if it needs authentication and the user is logged in, if it
                    // is hidden when authenticated and the user is logged out, or if it has
                    // neither flag; an item with both flags passes either way.
                    val validForUserSignedIn = (item.requireAuthentication && isUserSignedIn.isLoggedIn()
                            || item.hiddenWhenUserAuthenticated && !isUserSignedIn.isLoggedIn())
                            || !item.requireAuthentication && !item.hiddenWhenUserAuthenticated
                    if (validForUserSignedIn) {
                        itemsForUser.add(item)
                    }
                }
                // Any profile type other than Kid or Adult throws NoWhenBranchMatchedException
                // rather than falling back to a default visibility.
                val visibility = when (activeProfile.profileType) {
                    ProfileType.Kid -> {
                        TopLevelNavigationItem.Visibility.Kids
                    }
                    ProfileType.Adult -> {
                        TopLevelNavigationItem.Visibility.Adult
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                val itemsForProfileType = arrayListOf<TopLevelNavigationItem>()
                for (item in itemsForUser) {
                    val validForProfile =
                        item.visibility == TopLevelNavigationItem.Visibility.All || item.visibility == visibility
                    if (validForProfile) {
                        itemsForProfileType.add(item)
                    }
                }
                val nonProfileMenuItems = arrayListOf<TopLevelNavigationItem>()
                for (item in itemsForProfileType) {
                    if (!item.isProfileMenuItem) {
                        nonProfileMenuItems.add(item)
                    }
                }
                val max = 5
                // More than five items get NavigationDefaults.MORE_ITEM inserted at index 4
                // without dropping any: seven items become eight with the more item fifth, and
                // exactly five are returned unchanged.
                return if (nonProfileMenuItems.size > max) {
                    nonProfileMenuItems.toMutableList().also { list ->
                        list.add(max - 1, NavigationDefaults.MORE_ITEM)
                    }
                } else {
                    nonProfileMenuItems
                }
            }
        }
    }
}
