package app.home;

import q9.a_2;

@b9.e_2(d9.c_2.class)
@a_2(
    topLevelClass = HomeFragment.class
)
@s9.e_2
public interface WeatherComponent {
  void inject(HomeFragment home);
}
