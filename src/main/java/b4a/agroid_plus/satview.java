package b4a.agroid_plus;

/**
 * Of this module only mostCurrent and the process globals are reached from the other modules, and
 * nothing starts it.
 */
public class satview {
public static satview mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
}
