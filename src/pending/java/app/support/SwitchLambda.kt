/*
 * Implements one zero-argument function object that does one of about thirty unrelated jobs,
 * chosen by the integer caseId given at construction, using the two captured values as its inputs.
 * invoke is the entry point: it casts firstArg and secondArg to the types its case expects and
 * returns a computed value. Cases that only cause side effects are routed to invoke2 and make
 * invoke return Unit. Nothing is shared between cases except these three immutable fields, so each
 * instance always runs the same branch. A caseId paired with arguments of the wrong types fails
 * with ClassCastException.
 */
package app.support

import android.content.Context
import android.view.ViewGroup
import androidui.AccessibilityDelegate
import androidui.AttachListener
import androidui.ComposeView
import androidui.ComposeViewBase
import androidui.IndexedLambda
import androidui.NodeWithBounds
import androidui.ScrollObservation
import bringintoview.BringIntoViewNode
import builders.StringBuilders
import builtins.BuiltInClassFactory
import builtins.BuiltInClassScope
import builtins.JvmBuiltIns
import builtins.JvmBuiltInsCustomizer
import checks.Intrinsics
import collection.IdentityArraySet
import collection.NodeVector
import collections.CollectionSizes
import collections.CollectionUtils
import collections.EmptyList
import collections.EmptySet
import common.ComposeUtilsKt
import core.CoreUtils
import core.KotlinStubException
import core.LazyMode
import core.LazyValue
import core.Unit as KUnit
import datastore.StoreSpec
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.ConstructorDescriptor
import descriptors.ContainerDescriptor
import descriptors.FunctionDescriptor
import descriptors.Modality
import app.navigation4.DialogNavigator
import draw.DrawNode
import draw.DrawScope
import focus.FocusNode
import functions.ActionCallback
import geometry.OffsetValue
import geometry.RectValue
import graphics.Canvas
import helpers.ComposeHelpers
import impl.ClassDescriptorImpl
import input.ImeActionValue
import input.ImeConfig
import javacontext.ResolverComponents
import javacontext.TypeParameterResolver
import javalazy.LazyJavaClass
import jvmreflect.AnnotationFormatter
import jvmreflect.ArgumentTypeLambda
import jvmreflect.FunctionImpl
import jvmreflect.SignatureMapper
import jvmreflect.TypeImpl
import jvmreflect.TypeLambda
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.LayoutLocalKey
import layout.PlacementScope
import lazygrid.GridContent
import lazygrid.GridItemProvider
import app.settings.LazyGridState
import lazylayout.KeyIndexMap
import lookup.ClassLookup
import modifier.ModifierNode
import names.Name
import navigation.LambdaInstances
import navigation.NavState
import nodes.DelegatingNode
import nodes.LayerPlacement
import nodes.NodeCoordinator
import nodes.PlaceableOwner
import nodes.SemanticsNodeModifier
import owners.OwnerLookup
import ranges.IndexRange
import reflect.ComposeState
import reflect.TypeProjectionValue
import reflect.Variance
import resolve.InlineClasses
import resolveutil.ClassIds
import runtime.ComposerImpl
import runtime.CompositionImpl
import runtime.ContentReference
import runtime.ControlledComposition
import runtime.MutableProgramsValue
import runtime.MutableState
import runtime.ScrollState
import selection.SelectionManager
import selection.WhenMappings
import semantics.SemanticsConfig
import signatures.TypeSignatures
import sqlite.SqlQuery
import staggeredgrid.Delays
import staggeredgrid.StaggeredContent
import staggeredgrid.StaggeredItemProvider
import storage.StorageManager
import strings.StringReplacer
import text.SearchQueryText
import text.TextRangeValue
import textfield.Handle
import textfield.TextFieldState
import types.TypeProjection
import unit.IntOffsetValue
import unit.IntSizeValue
import viewinterop.HolderView

/**
 * Function object whose behaviour is selected by [caseId]; [firstArg] and [secondArg]
 * are the values captured for that case.
 */
class SwitchLambda(
    @JvmField val caseId: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : Lambda<Any?>(0), ActionCallback {

    /**
     * Convenience constructor for case 11; it stores the result reference as firstArg and the node
     * as secondArg, which is the order invoke2 reads them in.
     */
    constructor(node: androidx.compose.ui.node.a, result: Ref.ObjectRef<Any?>) :
            this(11, result, node)

    /**
     * Dispatches on caseId and returns the case's value; caseIds invoke does not list, such as 10
     * or anything above 28, fall to the final else branch.
     */
    override fun invoke(): Any? {
        // Shared Unit result, returned by every branch that delegates to invoke2.
        val a2 = KUnit.INSTANCE
        var i = 0
        var e: SearchQueryText? = null
        var o1: Any? = null
        // Read both captured values once so each branch can cast them to its own expected types.
        val c2 = secondArg
        val b3 = firstArg
        when (caseId) {
            0 -> {
                invoke2()
                return a2
            }
            1 -> {
                // Reads the current grid content from the state holder and pairs it with the
                // scroll position's nearestRange, so the KeyIndexMap covers only the item indices
                // near the current scroll position.
                val value = (b3 as MutableState<*>).value as GridContent
                val m0 = c2 as LazyGridState
                val value1 = m0.scrollPosition.nearestRange.value as IndexRange
                val a1 = KeyIndexMap(value1, value)
                return GridItemProvider(m0, value, a1)
            }
            2 -> {
                // Same construction as case 1, but for the staggered variant with a Delays holder
                // in place of LazyGridState.
                val value = (b3 as MutableState<*>).value as StaggeredContent
                val g0 = c2 as Delays
                val value1 = g0.scrollPosition.nearestRange.value as IndexRange
                val a1 = KeyIndexMap(value1, value)
                return StaggeredItemProvider(g0, value, a1)
            }
            3 -> {
                // A non-null rectangle in firstArg is returned as is; otherwise the node's
                // coordinates give a rectangle of their size, and the result is null when the node
                // has no coordinates.
                val d = b3 as RectValue?
                if (d == null) {
                    val q = (c2 as BringIntoViewNode).coordinates()
                    if (q != null) {
                        o1 = ComposeHelpers.rectOfSize(ComposeState.toSize(q.size()))
                    }
                } else {
                    o1 = d
                }
                return o1
            }
            4 -> {
                // Invokes the field's IME action callback with the configured action wrapped in
                // ImeActionValue, then reports the action as handled by returning true.
                val u2 = (b3 as TextFieldState).onImeAction
                val e2 = (c2 as ImeConfig).action
                u2.invoke(ImeActionValue(e2))
                return true
            }
            5 -> {
                val r0 = b3 as SelectionManager
                // The packed size's upper 32 bits are used below as a width, and half of that
                // width is the largest horizontal distance accepted between the drag point and the
                // text line.
                val a3 = ((c2 as MutableProgramsValue).value as IntSizeValue).packed
                // Every path that lacks something it needs yields OffsetValue.UNSPECIFIED: no
                // current drag position, no state, no text, empty text, no dragged handle, no
                // layout result, or a drag point too far from the line.
                val c = r0.currentDragPosition()
                val d: Long
                if (c != null) {
                    val d2 = r0.state
                    if (d2 != null) {
                        val a21 = d2.delegate
                        if (a21 != null) {
                            e = a21.text
                            o1 = e
                        }
                    }
                    // o1 and e are assigned together, so a non-null o1 means e is non-null as well
                    // and the !! cannot fail here.
                    if (o1 == null || e!!.length == 0) {
                        d = OffsetValue.UNSPECIFIED
                    } else {
                        val value = r0.draggingHandle.value as Handle?
                        val i1 = if (value == null) -1 else WhenMappings.SwitchMap[value.ordinal]
                        if (i1 != -1) {
                            val c3: Int
                            when (i1) {
                                1, 2 -> {
                                    val b4 = r0.value().selection
                                    // Mapped values 1 and 2 take the selection's upper 32 bits as
                                    // the text offset, and value 3 takes TextRangeValue.end; any
                                    // other mapped value throws.
                                    c3 = (b4 shr 32).toInt()
                                }
                                3 -> {
                                    c3 = TextRangeValue.end(r0.value().selection)
                                }
                                else -> throw androidx.fragment.app.x_2(6)
                            }
                            val d3 = r0.state
                            val y1 = d3?.layoutResult()
                            if (y1 != null) {
                                val d4 = r0.state
                                val a4 = d4?.delegate?.text
                                if (a4 != null) {
                                    // The offset is first converted through offsetMapping, because
                                    // the layout works in transformed-text coordinates; 0 and the
                                    // text length are passed along with it.
                                    val z0 = kotlin.jvm.internal.j_2.z0(r0.offsetMapping.toTransformed(c3), 0, a4.length)
                                    val c4 = OffsetValue.x(y1.toLayoutOffset(c.packed))
                                    val a5 = y1.layout
                                    // The line holding that offset supplies the horizontal bounds;
                                    // min and max are taken because lineLeft can exceed lineRight.
                                    val g1 = a5.lineForOffset(z0)
                                    val i2 = a5.lineLeft(g1)
                                    val j = a5.lineRight(g1)
                                    val y01 = kotlin.jvm.internal.j_2.y0(c4, Math.min(i2, j), Math.max(i2, j))
                                    // Example: with a packed width of 60 the limit is 30, so a gap
                                    // of 40 between c4 and y01 gives UNSPECIFIED, while a gap of
                                    // 20 produces a point.
                                    if (Math.abs(c4 - y01) > (a3 shr 32).toInt() / 2) {
                                        d = OffsetValue.UNSPECIFIED
                                    } else {
                                        val l1 = a5.lineTop(g1)
                                        // The vertical coordinate is the middle of the line;
                                        // lineTop 20 and lineBottom 60 give (60 - 20) / 2 + 20 =
                                        // 40.
                                        d = CoreUtils.offset(y01, (a5.lineBottom(g1) - l1) / 2 + l1)
                                    }
                                } else {
                                    d = OffsetValue.UNSPECIFIED
                                }
                            } else {
                                d = OffsetValue.UNSPECIFIED
                            }
                        } else {
                            d = OffsetValue.UNSPECIFIED
                        }
                    }
                } else {
                    d = OffsetValue.UNSPECIFIED
                }
                return OffsetValue(d)
            }
            // All of these caseIds only have side effects, which invoke2 performs.
            6, 7, 8, 9, 11, 12, 13, 14, 15, 16, 17, 18 -> {
                invoke2()
                return a2
            }
            19 -> {
                // Opens the shared preferences file named by secondArg in MODE_PRIVATE; the
                // intrinsic check turns a null platform result into an exception here, not later.
                val sharedPreferences = (b3 as Context).getSharedPreferences(c2 as String, Context.MODE_PRIVATE)
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)")
                return sharedPreferences
            }
            20 -> {
                val context = b3 as Context
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext")
                // The file name is the store name plus ".preferences_pb", so a store named
                // "settings" resolves to "settings.preferences_pb" through dataStoreFile.
                val a21 = (c2 as StoreSpec).name
                Intrinsics.checkNotNullParameter(a21, "name")
                return ComposeState.dataStoreFile(context, Intrinsics.stringPlus(a21, ".preferences_pb"))
            }
            21 -> {
                invoke2()
                return a2
            }
            22 -> {
                // Passes the SqlQuery to query and returns its result unchanged.
                return (b3 as io.sentry.android.sqlite.b_2).a.query(c2 as SqlQuery)
            }
            23 -> {
                // Finds the one member of the function's container whose name is secondArg and
                // whose mapped JVM signature string equals the function's signature.
                val f0 = b3 as FunctionImpl
                val g1 = f0.container
                val s2 = c2 as String
                Intrinsics.checkNotNullParameter(s2, "name")
                val i1 = f0.signature
                Intrinsics.checkNotNullParameter(i1, "signature")
                val iterable: Iterable<*>
                val list: ArrayList<Any?>
                // The name "<init>" selects constructors; any other name is looked up as a
                // function identifier.
                if (Intrinsics.areEqual(s2, "<init>")) {
                    iterable = CollectionUtils.toList(g1.constructorDescriptors())
                    list = ArrayList()
                    for (o3 in iterable) {
                        val o5 = o3
                        val l = o3 as ConstructorDescriptor
                        val s3: String
                        if (l.isPrimary()) {
                            val k = l.containingDeclaration()
                            Intrinsics.checkNotNullExpressionValue(k, "descriptor.containingDeclaration")
                            // Primary constructors of inline classes are checked against a
                            // different form: the mapped signature must contain "constructor-impl"
                            // and end in ")V", or an IllegalArgumentException is thrown.
                            if (InlineClasses.isInlineClass(k)) {
                                val s4 = SignatureMapper.mapSignature(l).asString()
                                if (!(StringReplacer.contains(s4, "constructor-impl", false) &&
                                            StringReplacer.endsWith(s4, ")V", false))) {
                                    throw IllegalArgumentException("Invalid signature of $l: $s4".toString())
                                }
                                // The suffix is dropped and the class id's descriptor is appended,
                                // so the compared string names the inline class as its result
                                // type, not void.
                                val s5 = StringReplacer.removeSuffix("V", s4)
                                val k1 = l.containingDeclaration()
                                Intrinsics.checkNotNullExpressionValue(k1, "descriptor.containingDeclaration")
                                val b = ClassIds.classId(k1)
                                Intrinsics.checkNotNull(b)
                                val s6 = b.asString()
                                Intrinsics.checkNotNullExpressionValue(s6, "classId!!.asString()")
                                s3 = s5 + TypeSignatures.descriptor(s6)
                            } else {
                                s3 = SignatureMapper.mapSignature(l).asString()
                            }
                        } else {
                            s3 = SignatureMapper.mapSignature(l).asString()
                        }
                        if (Intrinsics.areEqual(s3, i1)) {
                            list.add(o5)
                        }
                    }
                } else {
                    iterable = g1.functionsByName(Name.identifier(s2))
                    list = ArrayList()
                    for (o3 in iterable) {
                        val o5 = o3
                        if (Intrinsics.areEqual(SignatureMapper.mapSignature(o3 as FunctionDescriptor).asString(), i1)) {
                            list.add(o5)
                        }
                    }
                }
                // Zero matches and duplicate matches are both errors; the message lists every
                // candidate, not just the matches, rendered one per line, or " no members found"
                // when there were none.
                if (list.size != 1) {
                    val s3 = CollectionUtils.joinToString(iterable, "\n", null, null, LambdaInstances.MEMBER_RENDERER, 30)
                    val s4 = StringBuilders.buildMessage("Function '", s2, "' (JVM signature: ", i1, ") not resolved in ").append(g1).append(':').append(if (s3.isEmpty()) " no members found" else "\n".plus(s3)).toString()
                    throw KotlinStubException(s4, 1)
                }
                return CollectionUtils.single(list)
            }
            24 -> {
                val n1 = b3 as TypeImpl
                // Turns the type's arguments into projection values in order; a type with no
                // arguments returns EmptyList without building the lazy value.
                val list = n1.type.arguments()
                val a3: Any?
                if (list.isEmpty()) {
                    a3 = EmptyList.INSTANCE
                } else {
                    // A single lazy value in PUBLICATION mode is shared by every argument's
                    // ArgumentTypeLambda, so it is computed at most once per call to this case
                    // rather than once per argument.
                    val g = ComposeUtilsKt.lazy(LazyMode.PUBLICATION, TypeLambda(n1, 0))
                    val a4 = c2 as ActionCallback?
                    val d2 = CollectionSizes.collectionSizeOrDefault(list, 10)
                    val list1 = ArrayList<Any?>(d2)
                    for (o3 in list) {
                        val i1 = i + 1
                        // Overflow guard: i would turn negative only after Int.MAX_VALUE elements,
                        // in which case MiscUtils.throwIndexOverflow is called.
                        if (i < 0) {
                            MiscUtils.throwIndexOverflow()
                            throw NullPointerException()
                        }
                        val b1 = o3 as TypeProjection
                        val c3: TypeProjectionValue
                        if (b1.isStarProjection()) {
                            c3 = TypeProjectionValue.STAR
                        } else {
                            val type = b1.getType()
                            Intrinsics.checkNotNullExpressionValue(type, "typeProjection.type")
                            // The per-argument type lambda is created only when secondArg is
                            // non-null, and it receives the argument's zero-based index i.
                            val l1 = if (a4 == null) null else ArgumentTypeLambda(n1, i, g)
                            val n11 = TypeImpl(type, l1)
                            // Projection ordinals 0, 1 and 2 map to INVARIANT, IN and OUT; for
                            // example the arguments [*, out T] become [STAR, OUT(T)].
                            c3 = when (b1.projectionKind().ordinal) {
                                0 -> TypeProjectionValue(Variance.INVARIANT, n11)
                                1 -> TypeProjectionValue(Variance.IN, n11)
                                2 -> TypeProjectionValue(Variance.OUT, n11)
                                else -> throw androidx.fragment.app.x_2(6)
                            }
                        }
                        list1.add(c3)
                        i = i1
                    }
                    a3 = list1
                }
                return a3
            }
            25 -> {
                // Renders an annotation as '@' followed by the class's canonical name, then the
                // map entries formatted by ENTRY_RENDERER, separated by ", " and enclosed in
                // parentheses.
                val c3 = b3 as Class<*>
                val map = c2 as Map<*, *>
                val builder = StringBuilder()
                builder.append('@')
                builder.append(c3.getCanonicalName())
                CollectionUtils.joinTo(map.entries, builder, ", ", "(", ")",
                    AnnotationFormatter.ENTRY_RENDERER, 48)
                val s2 = builder.toString()
                Intrinsics.checkNotNullExpressionValue(s2, "StringBuilder().apply(builderAction).toString()")
                return s2
            }
            26 -> {
                // Builds an abstract interface descriptor named CLASS_NAME whose one supertype is
                // the module's built-in Any type, placed in the container that
                // computeContainingDeclaration returns for the module.
                val f = b3 as BuiltInClassFactory
                val b4 = f.computeContainingDeclaration
                val a3 = f.module
                val m = b4.invoke(a3) as ContainerDescriptor
                val g1 = BuiltInClassFactory.CLASS_NAME
                val a0 = Modality.ABSTRACT
                val h = ClassKind.INTERFACE
                val list = MiscUtils.listOf(a3.builtIns().anyType())
                val u = c2 as StorageManager
                val n = ClassDescriptorImpl(m, g1, a0, h, list, u)
                // initialize must run before the descriptor is used; it gets a member scope built
                // on the same storage manager, an empty constructor set and no primary
                // constructor.
                n.initialize(BuiltInClassScope(u, n), EmptySet.INSTANCE, null)
                return n
            }
            27 -> {
                val l = b3 as JvmBuiltIns
                val g0 = l.builtInsModule()
                Intrinsics.checkNotNullExpressionValue(g0, "builtInsModule")
                val u = c2 as StorageManager
                // The customizer receives the built-ins module, the storage manager and an
                // IndexedLambda that captures the JvmBuiltIns instance.
                val y0 = IndexedLambda(l, 27)
                return JvmBuiltInsCustomizer(g0, u, y0)
            }
            28 -> {
                val p = b3 as JvmBuiltInsCustomizer
                // Looks up CLASS_ID in the settings' owner module through a ClassLookup on the
                // same storage manager and returns that class's default type.
                val a3 = p.settings().ownerModule
                val h1 = BuiltInClassFactory.CLASS_ID
                val u = c2 as StorageManager
                val a4 = p.settings().ownerModule
                return MiscUtils.findClass(a3, h1, ClassLookup(u, a4)).defaultType()
            }
            else -> {
                // Reached by caseId 10 and by any caseId above 28.
                val j = b3 as LazyJavaClass
                val g = c2 as ClassDescriptor
                val p1 = j.context
                val b4 = p1.b as ResolverComponents
                val a3 = b4.storageManager
                // Copies every resolver component into a new ResolverComponents instance with the
                // values unchanged.
                val a4 = ResolverComponents(a3, b4.classFinder, b4.kotlinClassFinder, b4.deserializedResolver,
                            b4.signaturePropagator, b4.errorReporter, b4.propertyInitializerEvaluator,
                            b4.samConversionResolver, b4.sourceElementFactory, b4.moduleClassResolver,
                            b4.packagePartProvider, b4.loopChecker, b4.lookupTracker, b4.module,
                            b4.reflectionTypes, b4.annotationTypeQualifierResolver, b4.signatureEnhancement,
                            b4.classesTracker, b4.settings, b4.typeChecker, b4.typeEnhancementState,
                            b4.moduleResolver)
                val c6 = p1.c as TypeParameterResolver
                val d2 = p1.d as LazyValue
                // The new context combines the copied components with the original type parameter
                // resolver and lazy value, and the result is a LazyJavaClass with the same
                // containing declaration and source class but the class descriptor passed in
                // secondArg.
                val e1 = androidx.fragment.app.e_2(a4, c6, d2)
                val m = j.containingDeclaration()
                Intrinsics.checkNotNullExpressionValue(m, "containingDeclaration")
                val j1 = j.sourceClass
                return LazyJavaClass(e1, m, j1, g)
            }
        }
    }

    /**
     * Side-effect half of the dispatch; invoke calls it for caseIds 0, 6 to 9, 11 to 18 and 21,
     * and any caseId not listed here runs the final else branch.
     */
    fun invoke2() {
        var i = 0
        val c2 = secondArg
        val b3 = firstArg
        when (caseId) {
            // Reads the LayoutLocalKey value from the node and stores it in the caller's
            // reference, so the caller receives the result through the reference, not through a
            // return value.
            0 -> {
                (b3 as Ref.ObjectRef<Any?>).element = MiscUtils.readValue(c2 as ReaderNode, LayoutLocalKey.INSTANCE)
                return
            }
            6 -> {
                val o = b3 as ComposerImpl
                val z0 = c2 as ContentReference
                // Only the composer is passed to start; the ContentReference cast still makes an
                // argument of the wrong type fail here.
                ComposerImpl.start(o, null, null)
                return
            }
            7 -> {
                val c = b3 as IdentityArraySet
                val a0 = c2 as ControlledComposition
                // Iterates only the first size slots of the backing array, since the array can be
                // longer than the set, and records each element as read by the composition.
                val b4 = c.values
                val a21 = c.size
                while (i < a21) {
                    val o1 = b4[i]
                    Intrinsics.checkNotNullWithMessage(o1, "null cannot be cast to non-null type T of androidx.compose.runtime.collection.IdentityArraySet")
                    (a0 as CompositionImpl).recordRead(o1)
                    i++
                }
                return
            }
            8 -> {
                (b3 as DrawNode).onDraw.invoke(c2 as DrawScope)
                return
            }
            9 -> {
                (b3 as Ref.ObjectRef<Any?>).element = (c2 as FocusNode).currentValue()
                return
            }
            11 -> {
                // The reference in firstArg must already hold a SemanticsConfig whenever a node
                // clears semantics without merging, because the code below casts element without
                // checking it.
                val a0 = (c2 as androidx.compose.ui.node.a).a0_3
                val z = b3 as Ref.ObjectRef<Any?>
                // Walk the nodes carrying the semantics flag and merge their configuration
                if ((a0.tail.aggregateChildKindSet and 8) != 0) {
                    // The walk starts at the head and follows child links; it is skipped entirely
                    // when the tail's aggregate kind set shows that no node carries the flag.
                    var d = a0.head
                    while (d != null) {
                        if ((d.kindSet and 8) != 0) {
                            // Each flagged node is searched depth-first. l is the node in hand and
                            // h is a stack of pending nodes, created with capacity 16 only when a
                            // delegating node has more than one flagged delegate.
                            var l: ModifierNode? = d
                            var h: NodeVector? = null
                            while (l != null) {
                                if (l is SemanticsNodeModifier) {
                                    // A merging modifier replaces the reference's config with a
                                    // fresh one marked mergingDescendants, so settings from
                                    // earlier nodes are dropped from the result.
                                    if (l.mergesDescendants()) {
                                        val j = SemanticsConfig()
                                        z.element = j
                                        j.mergingDescendants = true
                                    }
                                    if (l.clearsSemantics()) {
                                        (z.element as SemanticsConfig).clearingSemantics = true
                                    }
                                    l.applySemantics(z.element as SemanticsConfig)
                                } else if ((l.kindSet and 8) != 0 && l is DelegatingNode) {
                                    var l1 = l.delegate
                                    var i1 = 0
                                    while (l1 != null) {
                                        if ((l1.kindSet and 8) != 0) {
                                            i1++
                                            if (i1 == 1) {
                                                l = l1
                                            } else {
                                                if (h == null) {
                                                    h = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (l != null) {
                                                    h.add(l)
                                                    l = null
                                                }
                                                h.add(l1)
                                            }
                                        }
                                        l1 = l1.nextDelegate
                                    }
                                    if (i1 == 1) {
                                        continue
                                    }
                                }
                                // Pops the next pending node; when the stack is empty or missing,
                                // this is expected to end the inner loop.
                                l = MiscUtils.pop(h)
                            }
                        }
                        d = d.child
                    }
                }
                return
            }
            12 -> {
                val k0 = b3 as PlaceableOwner
                // The placement scope comes from the lookahead coordinator when one exists and
                // otherwise from the owning ComposeView.
                val p1 = k0.outerCoordinator().lookahead
                var i1: PlacementScope? = p1?.placementScope
                if (i1 == null) {
                    i1 = (OwnerLookup.requireOwner(k0.layoutNode) as ComposeView).placementScope
                }
                val i0 = c2 as LayerPlacement
                val e01 = i0.layerBlock
                // Without a layer block the coordinator is placed at the given position. With one,
                // the two positions are added, and example upper halves of 5 and 10 give 15 for
                // the first coordinate.
                if (e01 == null) {
                    val a1 = k0.outerCoordinator()
                    PlacementScope.place(a1, i0.position, i0.zIndex)
                } else {
                    val a1 = k0.outerCoordinator()
                    val e2 = a1.position
                    val c4 = IntOffsetValue.y(i0.position)
                    a1.placeAt(ComposeHelpers.intOffset((i0.position shr 32).toInt() + (e2 shr 32).toInt(), IntOffsetValue.y(e2) + c4), i0.zIndex, e01)
                }
                return
            }
            13 -> {
                val a1 = b3 as NodeCoordinator
                val p = c2 as Canvas
                a1.draw(p)
                return
            }
            14 -> {
                val x = b3 as ComposeView
                val group: ViewGroup = x.androidViewsHandler
                val f = c2 as HolderView
                // Removes the holder view without requesting layout, then removes its entries from
                // both maps, using the node found under the holder as the key into the reverse
                // map.
                group.removeViewInLayout(f)
                val layoutNodeToHolder = x.androidViewsHandler.layoutNodeToHolder
                val o1 = x.androidViewsHandler.holderToLayoutNode.remove(f)
                CoreUtils.asMutableMap(layoutNodeToHolder).remove(o1)
                androidx.core.view.t0_2.s(f, 0)
                return
            }
            15 -> {
                val o2 = b3 as ScrollObservation
                val e2 = o2.horizontalRange
                val f1 = o2.verticalRange
                val c3 = o2.oldX
                val d = o2.oldY
                // Each delta is the range's current value minus the last one recorded; for example
                // an oldX of 10 and a current value of 25 give 15. A missing range or a missing
                // old value counts as 0, so the first observation only records values.
                val f2 = if (e2 != null && c3 != null) (e2.value.invoke() as Number).toFloat() - c3.toFloat() else 0.0f
                val f3 = if (f1 != null && d != null) (f1.value.invoke() as Number).toFloat() - d.toFloat() else 0.0f
                if (f2 != 0.0f || f3 != 0.0f) {
                    val o0 = c2 as AccessibilityDelegate
                    val i1 = o0.semanticsIdToView(o2.semanticsNodeId)
                    val p2 = o0.currentSemanticsNodes().get(o0.focusedVirtualViewId) as NodeWithBounds?
                    if (p2 != null) {
                        // Refreshes the focused node's screen bounds; an IllegalStateException
                        // from this update is caught and ignored so the rest of the update still
                        // runs.
                        try {
                            val p1 = o0.focusedNodeInfo
                            p1?.setBoundsInScreen(o0.boundsInScreen(p2))
                        } catch (e3: IllegalStateException) {}
                    }
                    // Invalidates the view, records the ranges under the node's view id, and
                    // signals a layout change only when the scrolled node and its layout node
                    // still exist.
                    o0.view.invalidate()
                    val p21 = o0.currentSemanticsNodes().get(i1) as NodeWithBounds?
                    if (p21 != null) {
                        val a2 = p21.node
                        if (a2 != null) {
                            val c4 = a2.layoutNode
                            if (c4 != null) {
                                if (e2 != null) {
                                    o0.horizontalRanges.put(i1, e2)
                                }
                                if (f1 != null) {
                                    o0.verticalRanges.put(i1, f1)
                                }
                                o0.onLayoutChange(c4)
                            }
                        }
                    }
                }
                // Current values are always saved as the new baseline, even when nothing moved, so
                // the next call measures from this point.
                if (e2 != null) {
                    o2.oldX = e2.value.invoke() as Float?
                }
                if (f1 != null) {
                    o2.oldY = f1.value.invoke() as Float?
                }
                return
            }
            16 -> {
                (b3 as ComposeViewBase).removeOnAttachStateChangeListener(c2 as AttachListener)
                return
            }
            17 -> {
                (b3 as androidx.lifecycle.v_2).c(c2 as androidx.lifecycle.a0_2)
                return
            }
            18 -> {
                val n2 = b3 as ScrollState
                // Moves to the next index and wraps around; with 3 elements and current 2 the new
                // value is (2 + 1) % 3 = 0.
                n2.update((n2.current() + 1) % (c2 as Array<*>).size)
                return
            }
            else -> {
                // Reached from invoke for caseId 21; pops the NavState from the navigator's state,
                // passing false as the second argument.
                val x = b3 as DialogNavigator
                val l = c2 as NavState
                x.getState().pop(l, false)
                return
            }
        }
    }
}
