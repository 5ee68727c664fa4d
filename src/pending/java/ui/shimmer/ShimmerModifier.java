/*
 * Shimmer node whose measure and draw steps share the width field and gradientPaint. The measure
 * callback c places the child at its own size, records its width, and installs a LinearGradient
 * from x = 0 to x = width using the base color, gray, then the base color again. The draw callback
 * g opens a layer, calls scope.a(), and when enabled shifts that gradient by an amount set by
 * progress before filling the whole area with it. c has to run before g for the gradient to fit
 * the size; until then width is 0 and the shader may be null.
 */
package ui.shimmer;

import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;

import b1.f_2;

import e1.p_2;
import e1.r_2;

import g1.e_2;

import app.di.o0_2;

import java.util.List;

import app.ui.i1_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import r1.g0_2;
import r1.i0_2;
import r1.j0_2;
import r1.n_2;
import r1.o_2;
import r1.t_2;
import r1.w0_2;

import rc.v_2;

import t1.f0_2;

import app.theme.AppColors;

import y0.m_2;

public final class ShimmerModifier implements f_2, t_2 {
    public final boolean enabled;
    public final float progress;
    public final e1.f_2 layerPaint;
    public final List colors;
    /** Width of the last measured content; the gradient sweeps from -width to width. */
    public float width;
    public final e1.f_2 gradientPaint;

    /**
     * color is the base at both ends of the gradient, and AppColors.gray sits in its middle.
     */
    public ShimmerModifier(boolean enabled, float progress, long color) {
        this.enabled = enabled;
        this.progress = progress;
        // layerPaint is used only when opening the layer in g; gradientPaint receives the shader
        // in c.
        this.layerPaint = androidx.compose.ui.graphics.a.f();
        e1.f_2 paint = androidx.compose.ui.graphics.a.f();
        paint.a_2.setAntiAlias(true);
        paint.l(0);
        paint.d(5);
        this.gradientPaint = paint;
        // The color, gray, color order makes the gradient start and end on the base color.
        this.colors = ea.a.V0(new r_2[] {new r_2(color), new r_2(AppColors.gray), new r_2(color)});
    }

    /**
     * The intrinsic size queries a, e, f and h each delegate to a different i1_2 helper with this
     * node and the same arguments.
     */
    @Override
    public final int a(o_2 scope, n_2 measurable, int value) {
        return i1_2.i(this, scope, measurable, value);
    }

    @Override
    public final i0_2 c(j0_2 measureScope, g0_2 measurable, long constraints) {
        w0_2 placeable = measurable.H(constraints);
        long size = mh.a.V(placeable.a_2, placeable.b);
        this.width = d1.f_2.e(size);
        d1.f_2.c(size);
        // The gradient is horizontal, from (0,0) to (width,0), and is rebuilt on every measure, so
        // a size change always gets a matching shader.
        long end = qc.c_2.N(d1.f_2.e(size), 0.0F);
        LinearGradient gradient = androidx.compose.ui.graphics.a.e(0, qc.c_2.N(0.0F, 0.0F), end, this.colors, null);
        this.gradientPaint.h(gradient);
        return measureScope.y(placeable.a_2, placeable.b, v_2.a, new o0_2(placeable, 15));
    }

    @Override
    public final int e(o_2 scope, n_2 measurable, int value) {
        return i1_2.d(this, scope, measurable, value);
    }

    @Override
    public final int f(o_2 scope, n_2 measurable, int value) {
        return i1_2.g(this, scope, measurable, value);
    }

    @Override
    public final void g(e_2 drawScope) {
        f0_2 scope = (f0_2) drawScope;
        p_2 canvas = scope.a_2.b.a();
        d1.d_2 bounds = new d1.d_2(0.0F, 0.0F, d1.f_2.e(scope.i()), d1.f_2.c(scope.i()));
        e1.f_2 savePaint = this.layerPaint;
        // Content and gradient are drawn into a separate layer, which is always restored at the end.
        try {
            canvas.f(bounds, savePaint);
            scope.a();
            if (this.enabled) {
                // Moves the gradient from -width to width as progress goes from 0 to 1.
                float start = -this.width;
                // For example, with width 100 the offset is -100 at progress 0, (100 + 100) * 0.5
                // - 100 = 0 at progress 0.5, and 100 at progress 1.
                float offsetX = (this.width - start) * this.progress + start;
                float offsetY = 0.0F;
                e1.f_2 shaderPaint = this.gradientPaint;
                Shader shader = shaderPaint.c;
                // The shader is null until c has installed one; in that case the rectangle is
                // drawn with gradientPaint and no offset.
                if (shader != null) {
                    Matrix matrix = new Matrix();
                    shader.getLocalMatrix(matrix);
                    // reset drops the previous frame's translation, so offsets never pile up
                    // across draws.
                    matrix.reset();
                    // A 0-degree rotation about the centre changes nothing, so the translation
                    // alone places the gradient.
                    matrix.postRotate(0.0F, d1.f_2.e(scope.i()) / 2.0F, d1.f_2.c(scope.i()) / 2.0F);
                    matrix.postTranslate(offsetX, offsetY);
                    shader.setLocalMatrix(matrix);
                }
                canvas.r(new d1.d_2(0.0F, 0.0F, d1.f_2.e(scope.i()), d1.f_2.c(scope.i())), shaderPaint);
            }
        } finally {
            // This is in finally so the layer opened at the start of the try is closed even if
            // drawing throws.
            canvas.e();
        }
    }

    @Override
    public final int h(o_2 scope, n_2 measurable, int value) {
        return i1_2.b(this, scope, measurable, value);
    }

    @Override
    public final m_2 i(m_2 other) {
        return x7.b_2.b(this, other);
    }

    /**
     * j folds by applying operation to the accumulated value and this node.
     */
    @Override
    public final Object j(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final boolean k(Function1 predicate) {
        return x7.b_2.a(this, predicate);
    }
}
