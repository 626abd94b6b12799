package app.allergy;

@b9.e_2(d9.c_2.class)
@q9.a_2(
        topLevelClass = DetailAllergyFragment.class
)
@s9.e_2
public interface AllergyFragmentInjector {
    /**
     * Fills the fields of DetailAllergyFragment; AllergyFragmentBase.inject calls it once.
     */
    void inject3(DetailAllergyFragment fragment);
}
