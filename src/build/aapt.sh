#!/bin/sh
# Unpacks the support library AARs (classes into target/classes, res/ for aapt), then packages the
# app's resources with Debian's aapt. Called by maven-antrun-plugin at generate-resources.
# Usage: aapt.sh <aar dir> <build dir> <framework-res.apk>
set -e
aars=$1; out=$2; framework=$3
x=$out/aar-x; gen=$out/generated-sources/aapt
mkdir -p $x $gen $out/classes
res=''; pkgs=''
for a in $(find $aars -name '*.aar' | sort); do
  d=$x/$(echo ${a#$aars/} | tr / _)
  mkdir -p $d && (cd $d && unzip -qo $a)
  # exit 11: a jar that holds nothing but META-INF
  for j in $d/classes.jar $d/libs/*.jar; do
    [ -f $j ] && { unzip -qo $j -d $out/classes -x 'META-INF/*' || [ $? = 11 ]; }
  done
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  fi
done
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res $res --auto-add-overlay \
  ${pkgs:+--extra-packages ${pkgs#:}} -I $framework -F $out/resources.ap_ -J $gen --output-text-symbols $out
# the app's own R is the hand-written one; aapt's is kept beside it for comparison
mv $gen/com/tordetra/R.java $out/R-aapt.java
