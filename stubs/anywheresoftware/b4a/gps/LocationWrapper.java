// Stand-in for the B4A GPS library's LocationWrapper. Only its creation is used (in mysubs' record
// types), so it holds nothing yet.
package anywheresoftware.b4a.gps;

public class LocationWrapper {
}
