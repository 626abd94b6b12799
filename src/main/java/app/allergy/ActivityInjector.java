package app.allergy;

@b9.e_2(d9.c_2.class)
@q9.a_2(
        topLevelClass = AllergyPagerFragment.class
)
@s9.e_2
public interface ActivityInjector {
    /**
     * Fills the fields of AllergyPagerFragment; ComponentFragmentBase.inject calls it once.
     */
    void inject(AllergyPagerFragment fragment);
}
