# Run by Maven: unpacks the AARs into target/classes, makes R (one per AAR package) and
# target/app.ap_ with aapt, and compiles R and the Java stand-ins.
set -e
T=target; mkdir -p $T/classes $T/aar $T/r
res=""; pkgs=""; cp=""
for f in $(tr ':' ' ' < $T/cp.txt); do
  case $f in
  *.aar) d=$T/aar/$(basename $f .aar); rm -rf $d; unzip -qo $f -d $d
    [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes -x 'META-INF/*'
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
    # utilcodex's styles need AppCompat, and none of its resources are used
    if [ -d $d/res ] && [ $p != com.blankj.utilcode ]; then
      find $d/res -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
      res="$res -S $d/res"; pkgs="$pkgs $p"
    fi;;
  *) cp="$cp:$f";;
  esac
done
aapt p -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/app.ap_ -J $T/r
for p in $pkgs; do
  mkdir -p $T/r/$p; sed "s/^package .*;/package $p;/" $T/r/R.java > $T/r/$p/R.java
done
javac -nowarn -d $T/classes -cp "$T/classes$cp" $(find $T/r stubs -name '*.java')
