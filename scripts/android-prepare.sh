#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR libraries onto the class path,
# compiles res/ with Debian's aapt into R.java and a resource apk, and writes the file through
# which Robolectric finds them. Usage: android-prepare.sh <basedir>
set -euo pipefail
base="$1"; t="$base/target"
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/aar" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
for f in "$t"/aars/*.aar; do
  n=$(basename "$f" .aar); d="$t/aar/$n"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$t/classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$t/classes"; done
    # The old support library is there for Dexter's classes only; its res duplicates androidx.core's.
    case "$n" in support-*) rm -rf "$d/res";; esac
    if [ -d "$d/res" ]; then
      # aapt 1 reads only what an API-29 framework knows: rewrite aapt2-era resources.
      rm -rf "$d"/res/*-v3[0-9]*
      find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's#<dimen name="([^"]+)">([0-9.]+)%</dimen>#<item type="dimen" name="\1" format="fraction">\2%</item>#g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      find "$d/res" -name '*.xml' -path '*/values*' -exec perl -0pi -e \
        's#(<declare-styleable.*?</declare-styleable>)#my $s=$1; $s=~s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g; $s=~s/<attr format="[^"]*" (name="android:)/<attr $1/g; $s#gse' {} +
    fi
  fi
done
res=(); pk=()
for d in "$t"/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    res+=(-S "$d/res")
    # androidx.cardview.R is the project's own file (src/main/java/androidx/cardview/R.java).
    [ "$p" != androidx.cardview ] && pk+=("$p")
  fi
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pk[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.quaridor
P
# TLS for the backend stand-in: one certificate for every host name in stubs/hosts; the same
# PKCS12 file is the stand-in's key store and the JVM's trust store (see pom.xml).
ks="$t/standin.p12"
if [ -f "$base/stubs/hosts" ] && { [ ! -f "$ks" ] || [ "$base/stubs/hosts" -nt "$ks" ]; }; then
  rm -f "$ks"
  san=$(awk '!/^#/ && NF>1 {for (i=2;i<=NF;i++) print "dns:"$i}' "$base/stubs/hosts" | sort -u | paste -sd, -)
  keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stand-in \
    -storetype PKCS12 -keystore "$ks" -storepass changeit -keypass changeit -ext "SAN=$san" >/dev/null 2>&1
fi
