package app.map;

@b9.e_2(d9.c_2.class)
@q9.a_2(topLevelClass = VipFeatureDialog.class)
@s9.e_2
public interface VipFeatureDialogInjector {
    void inject(VipFeatureDialog vipFeatureDialog);
}
