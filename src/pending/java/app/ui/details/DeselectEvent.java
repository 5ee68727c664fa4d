package app.ui.details;

public final class DeselectEvent extends uc.f_2 {
    public static final DeselectEvent INSTANCE = new DeselectEvent();
}
