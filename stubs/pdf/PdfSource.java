// Stand-in for the type of FirebaseMessaging's static field `l` (an R8-renamed library holder, read and unused by HomeFragment:84).
package pdf;

public class PdfSource {
}
