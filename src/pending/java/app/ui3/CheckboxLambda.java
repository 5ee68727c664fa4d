/*
 * Stores the arguments of a checkbox call and replays them through uc.f_2.D each time invoke runs
 * with a composer.
 */
package app.ui3;

/**
 * 체크박스 컴포저블 람다
 */
public final class CheckboxLambda implements ed.n_2 {

    /**
     * 체크 상태
     */
    public final boolean checked;

    /**
     * 너비
     */
    public final int width;

    /**
     * 높이
     */
    public final int height;

    /**
     * 변경 핸들러
     */
    public final ed.k_2 onCheckedChange;

    /**
     * 모디파이어
     */
    public final y0.m_2 modifier;

    /**
     * 간격
     */
    public final float spacing;

    /**
     * 변경 플래그
     */
    public final int changedFlags;

    /**
     * 추가 플래그
     */
    public final int extraFlags;

    /**
     * 생성자
     */
    public CheckboxLambda(boolean checked, int width, int height,
                          ed.k_2 onCheckedChange, y0.m_2 modifier,
                          float spacing, int changedFlags, int extraFlags) {
        this.checked = checked;
        this.width = width;
        this.height = height;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.spacing = spacing;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        boolean checked = this.checked;
        int width = this.width;
        int height = this.height;
        y0.m_2 mod = this.modifier;
        float spacing = this.spacing;
        // The first argument must be an m0.k_2 and the second an Integer; any other types make the
        // casts throw.
        m0.k_2 composer = (m0.k_2) p0;
        ((Integer) p1).intValue();
        ed.k_2 onCheckedChange = this.onCheckedChange;

        // onCheckedChange is passed to uc.f_2.a1 with its name string before the call; it is the
        // only field handled this way here.
        uc.f_2.a1(onCheckedChange, "$onCheckedChange");
        // changedFlags is OR'd with 1 before fa.c_2.p1, so 0 becomes 1 and 3 stays 3; extraFlags
        // goes through unchanged.
        uc.f_2.D(checked, width, height, onCheckedChange, mod, spacing,
                composer, fa.c_2.p1(this.changedFlags | 1), this.extraFlags);
        return qc.y_2.a;
    }
}
